package components;

import android.content.Context;

import inject.ConstantFactory;
import inject.Dependency;
import inject.Registration;

public class Components {
    public interface Extractor<T> {
        String extract(T context);
    }

    /**
     * Registers a {@link Component} with a fixed name and value.
     */
    public static Registration<?> namedComponent(String name, String value) {
        // The value is fixed at registration, unlike contextComponent where it is computed from
        // the Context.
        NamedValueProvider provider = new NamedValueProvider(name, value);
        Registration.Builder builder =
            Registration.builder(Component.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(provider);
        return builder.build();
    }

    /**
     * Registers a {@link Component} whose value is extracted from the {@link Context}.
     */
    public static Registration<?> contextComponent(String name, Extractor<Context> contextExtractor) {
        Registration.Builder builder =
            Registration.builder(Component.class);
        builder.type = 1;
        // The Context dependency is declared so the container can provide the Context that
        // ContextComponentFactory reads in create.
        builder.add(new Dependency(Context.class, 1, 0));
        // The same name is reused for every created provider; only the extracted value can differ.
        builder.factory = new ContextComponentFactory(name, contextExtractor);
        return builder.build();
    }
}
