/*
 * Predicate over weak references to no-argument callbacks that reports, by equals, whether a
 * reference still points at the callback given at construction.
 */
package song.recognition;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.lang.ref.WeakReference;
import kotlin.Unit;

public final class UnitRefMatcher extends Lambda implements Function1 {
    public final Function0<Unit> callback;

    public UnitRefMatcher(Function0<Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object o) {
        WeakReference it = (WeakReference) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // Cleared references read as null and so fail to match any non-null callback.
        return Intrinsics.areEqual(it.get(), this.callback);
    }
}
