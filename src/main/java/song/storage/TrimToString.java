/*
 * Function object that rejects null, trims leading and trailing whitespace from its string and
 * returns the result; getPrimaryArtist maps it over the filtered artist names.
 */
package song.storage;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class TrimToString extends Lambda implements Function1 {
    public static final TrimToString INSTANCE = new TrimToString();

    public TrimToString() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        Intrinsics.checkNotNullParameter(str, "it");
        return StringsKt.trim(str).toString();
    }
}
