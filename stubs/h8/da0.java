// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

import java.util.List;

/** A list of futures to run in order. */
public class da0 {
    public List a;
}
