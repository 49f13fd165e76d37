package layoututil;

import rf.Function0;

import sf.Lambda;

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
        return new v.a_2<>();
    }
}
