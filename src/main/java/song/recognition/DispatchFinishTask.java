/*
 * Notifies each still-reachable stop listener in AcrRecognizeManager.stopListeners, in list order,
 * and then removes references whose listeners were collected. invoke binds a new task to the given
 * Continuation and runs it immediately. The body never suspends, so it returns Unit only after all
 * listeners have run.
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

@DebugMetadata(c = "com.draritix.tiktok.tikmatch.manager.acrcloud.ACRCloudRecognizeManager$dispatchRecognizeFinishListeners$1", f = "ACRCloudRecognizeManager.kt", l = {}, m = "invokeSuspend")
public final class DispatchFinishTask extends SuspendLambda implements Function1<Object, Object> {
    public DispatchFinishTask(Continuation<? super DispatchFinishTask> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        return new DispatchFinishTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        for (WeakReference<Function0<Unit>> reference : AcrRecognizeManager.stopListeners) {
            Function0<Unit> listener = reference.get();
            // A reference cleared by the garbage collector returns null here and is skipped
            // instead of called.
            if (listener != null) {
                listener.invoke();
            }
        }
        // Pruning runs after the loop because removing from the list while the for-each iterator
        // walks it would risk a ConcurrentModificationException.
        CollectionsKt.removeAll(AcrRecognizeManager.stopListeners, ClearedListenerRefPredicate.INSTANCE);
        return Unit.INSTANCE;
    }
}
