package song.storage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * This is the predicate used by getPrimaryArtist to drop entries; the result is the negation of
 * isBlank.
 */
public final class NonBlankFilter extends Lambda implements Function1 {
    public static final NonBlankFilter INSTANCE = new NonBlankFilter();

    public NonBlankFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // A non-String argument fails here with ClassCastException.
        String str = (String) o;
        Intrinsics.checkNotNullParameter(str, "it");
        return !StringsKt.isBlank(str);
    }
}
