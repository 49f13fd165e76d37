package layoututil;

import rf.Function0;

import sf.Lambda;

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
        return new v.a_2<>();
    }
}
