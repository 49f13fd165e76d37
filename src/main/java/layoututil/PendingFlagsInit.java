package layoututil;

import rf.Function0;

import sf.Lambda;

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
        return new v.a_2<>();
    }
}
