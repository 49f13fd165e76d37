/*
 * Carries a generic type at runtime in canonical form through GsonTypes. The raw class and the
 * hash are computed once in each constructor. equals compares the canonical types with
 * GsonTypes.equals, hashCode returns the cached value, and toString renders the type.
 */
package reflect;

import com.google.gson.internal.GsonTypes;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Carries a generic {@link Type} at runtime. The no-argument constructor reads the type argument
 * of an anonymous subclass, e.g. {@code new TypeToken<List<String>>() {}}.
 *
 * @param <T> the represented type
 */
public class TypeToken<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int cachedHash;

    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        // When the class is instantiated without a type argument, for example with new
        // TypeToken(), the generic superclass is a plain Class and this throws.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            // Takes the first actual type argument of the anonymous subclass's superclass, for
            // example List<String> from new TypeToken<List<String>>() {}.
            this.type = GsonTypes.canonicalize(((ParameterizedType)superclass).getActualTypeArguments()[0]);
            this.rawType = (Class<? super T>) GsonTypes.getRawType(this.type);
            this.cachedHash = this.type.hashCode();
        }
    }

    public TypeToken(Type type) {
        // A null type throws NullPointerException before any field is set.
        Objects.requireNonNull(type);
        this.type = GsonTypes.canonicalize(type);
        this.rawType = (Class<? super T>) GsonTypes.getRawType(this.type);
        this.cachedHash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Compares only the canonical types, so two tokens built through different constructors
        // for the same type are equal.
        return o instanceof TypeToken && GsonTypes.equals(this.type, ((TypeToken)o).type);
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return GsonTypes.typeToString(this.type);
    }
}
