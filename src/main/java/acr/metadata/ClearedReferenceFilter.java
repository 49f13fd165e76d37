package acr.metadata;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearedReferenceFilter extends Lambda implements Function1 {
    public static final ClearedReferenceFilter INSTANCE = new ClearedReferenceFilter();

    public ClearedReferenceFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        WeakReference it = (WeakReference) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // True only for references whose referent is gone; live entries give false.
        return it.get() == null;
    }
}
