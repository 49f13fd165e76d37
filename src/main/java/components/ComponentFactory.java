/*
 * Builds a ComponentAggregator over every Component registered in the container. It pairs the
 * aggregator with one SharedState, which is created on first use, kept in the static
 * SharedState.instance and reused by later calls.
 */
package components;

import java.util.Set;

import inject.Container;
import inject.Factory;

public final class ComponentFactory implements Factory {

    public static final ComponentFactory INSTANCE = new ComponentFactory();

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Object create(Container componentContainer) {
        Set<Component> components = componentContainer.setOf(Component.class);
        // Shared state is created once, checked again under the class lock.
        SharedState sharedState = SharedState.instance;
        if (sharedState == null) {
            synchronized (SharedState.class) {
                sharedState = SharedState.instance;
                if (sharedState == null) {
                    sharedState = new SharedState(0);
                    SharedState.instance = sharedState;
                }
            }
        }
        // Each call returns a new aggregator; only the shared state is reused.
        return new ComponentAggregator(components, sharedState);
    }
}
