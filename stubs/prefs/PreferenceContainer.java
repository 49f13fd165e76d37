// Stand-in for Firebase Remote Config's ConfigContainer (not served): one set of config values,
// kept as the JSON that prefs.PreferenceStore writes to and reads from its file.
package prefs;

import org.json.JSONObject;

public class PreferenceContainer {
    public final JSONObject json;

    public PreferenceContainer(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
