/*
 * Function object that splits a non-null string on every '&' into a list; Kotlin's split keeps
 * empty pieces, so "A&&B" gives "A", "", "B".
 */
package song.storage;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class SplitByAmpersand extends Lambda implements Function1 {
    public static final SplitByAmpersand INSTANCE = new SplitByAmpersand();

    public SplitByAmpersand() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        Intrinsics.checkNotNullParameter(str, "it");
        return StringsKt.split(str, new String[]{"&"}, false, 0);
    }
}
