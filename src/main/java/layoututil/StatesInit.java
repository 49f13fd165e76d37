package layoututil;

import rf.Function0;

import sf.Lambda;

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
        return new v.a_2<>();
    }
}
