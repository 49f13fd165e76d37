/*
 * Predicate over weak references to result listeners that is true when a reference currently holds
 * a listener equal to the one captured at construction.
 */
package song.recognition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import song.storage.SongMetadata;

public final class ResultListenerMatcher extends Lambda implements Function1 {
    public final Function2<SongMetadata, Integer, Unit> listener;

    public ResultListenerMatcher(Function2<? super SongMetadata, ? super Integer, Unit> listener) {
        super(1);
        this.listener = (Function2<SongMetadata, Integer, Unit>) listener;
    }

    @Override
    public Object invoke(Object o) {
        WeakReference it = (WeakReference) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // A collected referent reads as null, so it matches only when the captured listener is
        // null too.
        return Intrinsics.areEqual(it.get(), this.listener);
    }
}
