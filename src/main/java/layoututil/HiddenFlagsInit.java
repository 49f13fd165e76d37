package layoututil;

import androidx.collection.ArrayMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the empty map behind getHiddenFlags. It is created once, on first access.
 */
public final class HiddenFlagsInit extends Lambda implements Function0 {
    public static final HiddenFlagsInit INSTANCE = new HiddenFlagsInit();

    public HiddenFlagsInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayMap<>();
    }
}
