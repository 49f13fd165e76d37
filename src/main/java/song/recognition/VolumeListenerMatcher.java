/*
 * Predicate that checks whether a weak reference from a volume listener list currently holds a
 * listener equal to the one it was built with.
 */
package song.recognition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.lang.ref.WeakReference;
import kotlin.Unit;

public final class VolumeListenerMatcher extends Lambda implements Function1 {
    public final Function1<Double, Unit> listener;

    public VolumeListenerMatcher(Function1<? super Double, Unit> listener) {
        super(1);
        this.listener = (Function1<Double, Unit>) listener;
    }

    @Override
    public Object invoke(Object o) {
        WeakReference it = (WeakReference) o;
        // A null element fails here with an exception instead of yielding false.
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.get(), this.listener);
    }
}
