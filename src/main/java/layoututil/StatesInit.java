package layoututil;

import androidx.collection.ArrayMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the empty map behind getStates. It is created once, on first access.
 */
public final class StatesInit extends Lambda implements Function0 {
    public static final StatesInit INSTANCE = new StatesInit();

    public StatesInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayMap<>();
    }
}
