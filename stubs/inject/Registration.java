// Stand-in for Firebase common's component registration (not served to this build): the provided
// type, its dependencies, its kind (1: one of a set) and the factory that creates it.
package inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Registration<T> {
    public final Class<T> type;
    public final List<Dependency> dependencies;
    public final int kind;
    public final Factory factory;

    private Registration(Class<T> type, List<Dependency> dependencies, int kind, Factory factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.kind = kind;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    public static final class Builder<T> {
        private final Class<T> providedType;
        private final List<Dependency> dependencies = new ArrayList<>();
        public int type;
        public Factory factory;

        Builder(Class<T> providedType) {
            this.providedType = providedType;
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Registration<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Registration<>(providedType, Collections.unmodifiableList(dependencies), type, factory);
        }
    }
}
