package song.storage;

import search.n_2;

import rf.Function1;

import sf.Lambda;

import u2.Intrinsics;

/**
 * This is the mapping stage applied after filtering in getPrimaryArtist. It is shared through
 * INSTANCE.
 */
public final class TrimToString extends Lambda implements Function1 {
    public static final TrimToString INSTANCE = new TrimToString();

    public TrimToString() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // A non-String argument fails here with ClassCastException.
        String str = (String) o;
        Intrinsics.checkNotNullParameter(str, "it");
        return n_2.Y(str).toString();
    }
}
