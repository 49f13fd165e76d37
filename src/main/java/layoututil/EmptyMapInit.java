package layoututil;

import androidx.collection.ArrayMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies an empty map to each of StateRegistry's maps; each is created once, on first access.
 */
public final class EmptyMapInit extends Lambda implements Function0 {
    public static final EmptyMapInit INSTANCE = new EmptyMapInit();

    public EmptyMapInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayMap<>();
    }
}
