/*
 * Calls each live start listener in AcrRecognizeManager.startListeners, in list order, then
 * discards references whose listeners have been collected. invoke creates a new task for the
 * supplied Continuation and runs its body straight away. Nothing in the body suspends, so it
 * returns Unit once every listener has been called.
 */
package song.recognition;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.draritix.tiktok.tikmatch.manager.acrcloud.ACRCloudRecognizeManager$dispatchRecognizeStartListeners$1", f = "ACRCloudRecognizeManager.kt", l = {}, m = "invokeSuspend")
public final class DispatchStartTask extends SuspendLambda implements Function1<Object, Object> {
    public DispatchStartTask(Continuation<? super DispatchStartTask> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        return new DispatchStartTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        for (WeakReference<Function0<Unit>> reference : AcrRecognizeManager.startListeners) {
            Function0<Unit> listener = reference.get();
            // Cleared references yield null and are passed over without a call.
            if (listener != null) {
                listener.invoke();
            }
        }
        // Removal waits until iteration ends so the for-each iterator does not see the list change
        // underneath it.
        CollectionsKt.removeAll(AcrRecognizeManager.startListeners, ClearedListenerRefPredicate.INSTANCE);
        return Unit.INSTANCE;
    }
}
