// Stand-in for the Google Mobile Ads SDK (not served to this build): InitializationStatus under its
// shrunk name; l() is the adapter status map.
package m7;

import java.util.Map;

public class b_2 {
    private final Map<String, Object> statuses;

    public b_2(Map<String, Object> statuses) {
        this.statuses = statuses;
    }

    public Map<String, Object> l() {
        return statuses;
    }
}
