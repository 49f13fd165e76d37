// Stand-in for Firebase common's component container (not served to this build): what a component
// factory reads its dependencies from.
package inject;

import java.util.Set;

public interface Container {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);
}
