// Stand-in for the recognition vendor's SDK (not served to this build): one recognition result.
package acr.client;

public class AcrResult {
    private final String json;

    public AcrResult(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}
