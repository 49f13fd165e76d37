/*
 * Function object that throws on a null argument and otherwise returns its String argument
 * unchanged; it holds no state, so its INSTANCE can be reused.
 */
package song.storage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class KeepString extends Lambda implements Function1 {
    public static final KeepString INSTANCE = new KeepString();

    public KeepString() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        Intrinsics.checkNotNullParameter(str, "it");
        return str;
    }
}
