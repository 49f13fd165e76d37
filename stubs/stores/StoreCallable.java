// Stand-in for the read step of Firebase Remote Config's ConfigCacheClient.get (not served):
// reads the container from the store.
package stores;

import java.util.concurrent.Callable;

import prefs.PreferenceContainer;
import prefs.PreferenceStore;

public class StoreCallable implements Callable<PreferenceContainer> {
    public final PreferenceStore store;

    public StoreCallable(PreferenceStore store) {
        this.store = store;
    }

    @Override
    public PreferenceContainer call() throws Exception {
        return store.read();
    }
}
