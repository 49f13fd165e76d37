// Stand-in for Firebase common's user-agent publisher (not served to this build): holds the
// registered components and the process-wide shared ones.
package components;

import java.util.Set;

public final class ComponentAggregator {
    public final Set<Component> components;
    public final SharedState sharedState;

    public ComponentAggregator(Set<Component> components, SharedState sharedState) {
        this.components = components;
        this.sharedState = sharedState;
    }
}
