// Stand-in for Firebase common's global library-version registrar (not served to this build): the
// one process-wide set of extra components, created on first use.
package components;

import java.util.HashSet;
import java.util.Set;

public final class SharedState {
    public static volatile SharedState instance;

    public final Set<Component> components;

    public SharedState(int initialCapacity) {
        this.components = new HashSet<>(initialCapacity);
    }
}
