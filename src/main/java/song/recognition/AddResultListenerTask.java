/*
 * Adds a result listener, wrapped in a WeakReference, to the shared
 * AcrRecognizeManager.resultListeners list unless an equal listener is already referenced there.
 * invoke takes a Continuation, builds a fresh task bound to it and runs invokeSuspend at once. The
 * body has no suspension point, so it finishes synchronously and returns Unit.
 */
package song.recognition;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.ResultKt;
import song.storage.SongMetadata;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.draritix.tiktok.tikmatch.manager.acrcloud.ACRCloudRecognizeManager$addResultReceiveListeners$1", f = "ACRCloudRecognizeManager.kt", l = {}, m = "invokeSuspend")
public final class AddResultListenerTask extends SuspendLambda implements Function1<Object, Object> {
    public final Function2<SongMetadata, Integer, Unit> listener;

    public AddResultListenerTask(Function2<? super SongMetadata, ? super Integer, Unit> listener, Continuation<? super AddResultListenerTask> continuation) {
        super(1, (Continuation) continuation);
        this.listener = (Function2<SongMetadata, Integer, Unit>) listener;
    }

    @Override
    public Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        // The listener captured at construction is carried into the new instance, so each run
        // registers the same listener.
        return new AddResultListenerTask(this.listener, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Register the listener only if no reference to it is held yet.
        boolean found = false;
        for (WeakReference<Function2<SongMetadata, Integer, Unit>> reference : AcrRecognizeManager.resultListeners) {
            // Comparison uses equals on the referent, and a cleared reference gives null, so a
            // collected entry never blocks re-adding a non-null listener.
            found = Intrinsics.areEqual(reference.get(), listener);
            if (found) {
                break;
            }
        }
        if (!found) {
            // Adding after the loop rather than inside it keeps the list unchanged while it is
            // being iterated.
            AcrRecognizeManager.resultListeners.add(new WeakReference<>(this.listener));
        }
        return Unit.INSTANCE;
    }
}
