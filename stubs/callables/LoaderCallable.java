// Stand-in for the write step of Firebase Remote Config's ConfigCacheClient.put (not served):
// writes the container to the loader's store.
package callables;

import java.util.concurrent.Callable;

import prefs.PreferenceContainer;
import prefs.PreferenceLoader;

public class LoaderCallable implements Callable<Void> {
    public final PreferenceLoader loader;
    public final PreferenceContainer container;

    public LoaderCallable(PreferenceLoader loader, PreferenceContainer container) {
        this.loader = loader;
        this.container = container;
    }

    @Override
    public Void call() throws Exception {
        loader.store.write(container);
        return null;
    }
}
