package song.storage;

import rf.Function1;

import sf.Lambda;

import u2.Intrinsics;

/**
 * This is an identity function, with the same behaviour as KeepString.
 */
public final class KeepStringAlt extends Lambda implements Function1 {
    public static final KeepStringAlt INSTANCE = new KeepStringAlt();

    public KeepStringAlt() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // A non-String argument fails here with ClassCastException.
        String str = (String) o;
        Intrinsics.checkNotNullParameter(str, "it");
        return str;
    }
}
