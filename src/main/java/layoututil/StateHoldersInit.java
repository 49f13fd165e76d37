package layoututil;

import androidx.collection.ArrayMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the empty map behind getStateHolders. It is created once, on first access.
 */
public final class StateHoldersInit extends Lambda implements Function0 {
    public static final StateHoldersInit INSTANCE = new StateHoldersInit();

    public StateHoldersInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayMap<>();
    }
}
