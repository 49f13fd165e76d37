package ads3;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared ad state; AdmobInitListener sets initialized when its callback runs.
 */
public final class Ads {
    public static boolean initialized;
    public static final Ads INSTANCE = new Ads();
    public static final List<AdConfig> adConfigs = new ArrayList();

}
