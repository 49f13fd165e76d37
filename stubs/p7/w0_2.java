// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package p7;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Collects the futures' list with a name once they completed. */
public class w0_2 implements Callable {
    public final List futures;
    public final Object name;

    public w0_2(List futures, Object name) {
        this.futures = futures;
        this.name = name;
    }

    @Override
    public Object call() {
        List result = new ArrayList(futures);
        result.add(name);
        return result;
    }
}
