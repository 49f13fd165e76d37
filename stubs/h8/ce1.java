// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copies in ads.util.AdsUtils.
package h8;

import java.io.IOException;

public class ce1 extends IOException {
    public ce1(String message) {
        super(message);
    }

    public static ce1 g() {
        return new ce1("Protocol message had invalid UTF-8.");
    }
}
