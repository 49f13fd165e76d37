package layoututil;

import androidx.collection.ArrayMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the empty map behind getPendingFlags. It is created once, on first access.
 */
public final class PendingFlagsInit extends Lambda implements Function0 {
    public static final PendingFlagsInit INSTANCE = new PendingFlagsInit();

    public PendingFlagsInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayMap<>();
    }
}
