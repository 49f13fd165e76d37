// Stand-in for Firebase Remote Config's ConfigGetParameterHandler (not served): the patterns that
// decide how a string value reads as a boolean.
package prefs;

import java.util.regex.Pattern;

public class PreferenceHandler {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
}
