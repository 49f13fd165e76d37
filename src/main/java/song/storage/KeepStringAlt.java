package song.storage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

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
