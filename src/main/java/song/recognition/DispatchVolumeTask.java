package song.recognition;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Forwards one volume reading to the live volume listeners, but only while recognition is running.
 */
@DebugMetadata(c = "com.draritix.tiktok.tikmatch.manager.acrcloud.ACRCloudRecognizeManager$dispatchVolumeChangeListener$1", f = "ACRCloudRecognizeManager.kt", l = {}, m = "invokeSuspend")
public final class DispatchVolumeTask extends SuspendLambda implements Function1<Object, Object> {
    public final double $volume;

    public DispatchVolumeTask(double d, Continuation<? super DispatchVolumeTask> continuation) {
        super(1, (Continuation) continuation);
        this.$volume = d;
    }

    @Override
    public Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        return new DispatchVolumeTask(this.$volume, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object s) {
        ResultKt.throwOnFailure(s);
        // When recognition is off, the reading is dropped. Cleared references then stay listed
        // until a later dispatch runs while recognizing.
        if (AcrRecognizeManager.recognizing) {
            Iterable $this$forEach$iv = AcrRecognizeManager.volumeListeners;
            double param0 = this.$volume;
            for (Object element$iv : $this$forEach$iv) {
                WeakReference it = (WeakReference) element$iv;
                Function1 p0 = (Function1) it.get();
                if (p0 != null) {
                    Function1 function1 = p0;
                    // Each listener gets its own boxed Double holding the same value.
                    function1.invoke(new Double(param0));
                }
            }
            CollectionsKt.removeAll(AcrRecognizeManager.volumeListeners, ClearedVolumeRefPredicate.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
