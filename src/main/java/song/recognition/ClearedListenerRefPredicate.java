/*
 * Stateless predicate that the dispatch tasks pass to CollectionsKt.removeAll to drop weak
 * references whose referent is gone.
 */
package song.recognition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.lang.ref.WeakReference;

// Matches references whose listener has already been collected.
public final class ClearedListenerRefPredicate extends Lambda implements Function1 {
    /**
     * The predicate holds no state, so this single instance is reused for every list it prunes.
     */
    public static final ClearedListenerRefPredicate INSTANCE = new ClearedListenerRefPredicate();

    public ClearedListenerRefPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        WeakReference it = (WeakReference) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.get() == null;
    }
}
