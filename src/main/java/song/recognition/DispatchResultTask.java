/*
 * Delivers one recognition outcome, a SongMetadata plus an Integer status, to each live listener
 * in AcrRecognizeManager.resultListeners, then prunes cleared references. invoke copies the
 * captured song and status into a new task bound to the passed Continuation and runs it at once.
 * There is no suspension point, so the call returns Unit after delivery.
 */
package song.recognition;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.ResultKt;
import song.storage.SongMetadata;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.draritix.tiktok.tikmatch.manager.acrcloud.ACRCloudRecognizeManager$dispatchResultReceiveListeners$1", f = "ACRCloudRecognizeManager.kt", l = {}, m = "invokeSuspend")
public final class DispatchResultTask extends SuspendLambda implements Function1<Object, Object> {
    public final SongMetadata song;
    // Boxed, so it may be null; like song, it is handed to listeners unchanged.
    public final Integer status;

    public DispatchResultTask(SongMetadata song, Integer status, Continuation<? super DispatchResultTask> continuation) {
        super(1, (Continuation) continuation);
        this.song = song;
        this.status = status;
    }

    @Override
    public Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        return new DispatchResultTask(this.song, this.status, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        for (WeakReference<Function2<SongMetadata, Integer, Unit>> reference : AcrRecognizeManager.resultListeners) {
            Function2<SongMetadata, Integer, Unit> listener = reference.get();
            if (listener != null) {
                // Every live listener receives the same song and status objects, in list order.
                listener.invoke(song, status);
            }
        }
        // Done after the loop so the list is not modified mid-iteration. References cleared during
        // dispatch are removed here too.
        CollectionsKt.removeAll(AcrRecognizeManager.resultListeners, ClearedListenerRefPredicate.INSTANCE);
        return Unit.INSTANCE;
    }
}
