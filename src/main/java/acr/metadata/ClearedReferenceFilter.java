package acr.metadata;

import java.lang.ref.WeakReference;

public final class ClearedReferenceFilter extends sf.i_2 implements rf.l_2 {
    public static final ClearedReferenceFilter INSTANCE = new ClearedReferenceFilter();

    public ClearedReferenceFilter() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        WeakReference it = (WeakReference) o;
        u2.b_2.e(it, "it");
        // True only for references whose referent is gone; live entries give false.
        return it.get() == null;
    }
}
