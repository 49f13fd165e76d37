/*
 * Forwards a volume level to the listeners in AcrRecognizeManager.volumeListeners, but only while
 * AcrRecognizeManager.recognizing is true. invoke makes a new task carrying the same volume, binds
 * it to the given Continuation and runs it straight away. It returns Unit without suspending.
 */
package song.recognition;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.draritix.tiktok.tikmatch.manager.acrcloud.ACRCloudRecognizeManager$dispatchVolumeChangeListener$1", f = "ACRCloudRecognizeManager.kt", l = {}, m = "invokeSuspend")
public final class DispatchVolumeTask extends SuspendLambda implements Function1<Object, Object> {
    public final double volume;

    public DispatchVolumeTask(double volume, Continuation<? super DispatchVolumeTask> continuation) {
        super(1, (Continuation) continuation);
        this.volume = volume;
    }

    @Override
    public Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        return new DispatchVolumeTask(this.volume, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // When not recognizing, no listener is called, and cleared references stay in the list
        // until a later dispatch made while recognizing.
        if (AcrRecognizeManager.recognizing) {
            for (WeakReference<Function1<Double, Unit>> reference : AcrRecognizeManager.volumeListeners) {
                Function1<Double, Unit> listener = reference.get();
                if (listener != null) {
                    // Listeners take a Double, so the primitive is boxed for each call.
                    listener.invoke(new Double(volume));
                }
            }
            // Pruning sits inside the recognizing branch and after the loop, so the list is never
            // changed during iteration.
            CollectionsKt.removeAll(AcrRecognizeManager.volumeListeners, ClearedListenerRefPredicate.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
