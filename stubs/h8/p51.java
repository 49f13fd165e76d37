// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

import java.util.concurrent.Executor;

/** A future that runs listeners when it completes. */
public interface p51<V> {
    void h(Runnable listener, Executor executor);
}
