// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package n7;

/** The SDK's service holder; j is its clock. */
public class m_2 {
    public static final m_2 B = new m_2();

    public final Clock j = new Clock();

    public static class Clock {
        public long a() {
            return System.currentTimeMillis();
        }
    }
}
