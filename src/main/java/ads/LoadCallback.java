/*
 * A callback bound to one loader and unit id, invoked with the loaded ad; the cast lets a null
 * answer through. It hands the answer to the UI scope as a DispatchAdJob, so the loader's shared
 * state changes only there.
 */
package ads;

import app.utils.CoroutineScopeUtilsKt;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LoadCallback extends Lambda implements Function1 {
    public final AdMergeLoader loader;
    public final String unitId;

    public LoadCallback(AdMergeLoader adMergeLoader, String unitId) {
        super(1);
        this.loader = adMergeLoader;
        this.unitId = unitId;
    }

    @Override
    public final Object invoke(Object result) {
        u7.b_2 ad = (u7.b_2) result;
        Objects.requireNonNull(this.loader);
        CoroutineScopeUtilsKt.uiScope(new DispatchAdJob(this.loader, this.unitId, ad, null));
        return Unit.INSTANCE;
    }
}
