package song.storage;

import search.n_2;

import rf.Function1;

import sf.Lambda;

import u2.Intrinsics;

/**
 * This is a stateless arity-1 function used as one stage of getPrimaryArtist's artist parsing. It
 * is shared through INSTANCE.
 */
public final class SplitByAmpersand extends Lambda implements Function1 {
    public static final SplitByAmpersand INSTANCE = new SplitByAmpersand();

    public SplitByAmpersand() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // A non-String argument fails here with ClassCastException.
        String str = (String) o;
        Intrinsics.checkNotNullParameter(str, "it");
        return n_2.V(str, new String[]{"&"}, false, 0, 6);
    }
}
