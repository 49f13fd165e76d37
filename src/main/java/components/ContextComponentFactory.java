/*
 * Builds a NamedValueProvider under the stored name, with a value worked out at creation time by
 * running the extractor on the container's Context.
 */
package components;

import android.content.Context;

import inject.Container;
import inject.Factory;

public final class ContextComponentFactory implements Factory {

    public final String name;
    public final Components.Extractor contextExtractor;

    public ContextComponentFactory(String name, Components.Extractor contextExtractor) {
        this.name = name;
        this.contextExtractor = contextExtractor;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object create(Container componentContainer) {
        // The extractor is raw-typed, so nothing checks its input type at compile time.
        String value = this.contextExtractor.extract((Context) componentContainer.get(Context.class));
        return new NamedValueProvider(this.name, value);
    }
}
