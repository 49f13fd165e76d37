package util;

import java.util.Locale;

public final class LocaleUtils {
    /**
     * The device's country as its locale gives it (e.g. "US"); callers lower-case it.
     */
    public static String countryCode() {
        return Locale.getDefault().getCountry();
    }
}
