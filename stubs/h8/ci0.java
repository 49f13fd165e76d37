// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

import java.util.Map;

/** Sends messages to an ad's script. */
public class ci0 {
    public final Sender b = new Sender();

    public static class Sender {
        public Map<String, Object> lastMessage;

        public void d(String name, Map message) {
            lastMessage = message;
        }
    }
}
