package layoututil;

import androidx.collection.ArrayMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the empty map behind getReadyFlags. It is created once, on first access.
 */
public final class ReadyFlagsInit extends Lambda implements Function0 {
    public static final ReadyFlagsInit INSTANCE = new ReadyFlagsInit();

    public ReadyFlagsInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayMap<>();
    }
}
