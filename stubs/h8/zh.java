// Stand-in for the Google Mobile Ads SDK (not served to this build): reads flags; with no remote
// configuration every flag has its default value.
package h8;

public class zh {
    public static final zh d = new zh();

    public final Reader c = new Reader();

    public static final class Reader {
        public <T> T a(hl<T> flag) {
            return flag.defaultValue;
        }
    }
}
