package layoututil;

import rf.Function0;

import sf.Lambda;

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
        return new v.a_2<>();
    }
}
