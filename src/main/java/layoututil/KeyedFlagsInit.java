package layoututil;

import androidx.collection.ArrayMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the empty map behind getKeyedFlags. It is created once, on first access.
 */
public final class KeyedFlagsInit extends Lambda implements Function0 {
    public static final KeyedFlagsInit INSTANCE = new KeyedFlagsInit();

    public KeyedFlagsInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayMap<>();
    }
}
