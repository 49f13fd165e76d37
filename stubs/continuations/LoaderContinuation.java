// Stand-in for the step after a write in Firebase Remote Config's ConfigCacheClient.put (not
// served): optionally makes the written container the loader's cached task, then hands it on.
package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import prefs.PreferenceContainer;
import prefs.PreferenceLoader;

public class LoaderContinuation implements SuccessContinuation<Void, PreferenceContainer> {
    public final PreferenceLoader loader;
    public final boolean updateInMemory;
    public final PreferenceContainer container;

    public LoaderContinuation(PreferenceLoader loader, boolean updateInMemory, PreferenceContainer container) {
        this.loader = loader;
        this.updateInMemory = updateInMemory;
        this.container = container;
    }

    @Override
    public Task<PreferenceContainer> then(Void written) {
        if (updateInMemory) {
            synchronized (loader) {
                loader.cachedTask = Tasks.forResult(container);
            }
        }
        return Tasks.forResult(container);
    }
}
