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

/**
 * Suspend block that adds one result listener to the shared weak-reference list. Running it again
 * with the same listener leaves the list unchanged.
 */
@DebugMetadata(c = "com.draritix.tiktok.tikmatch.manager.acrcloud.ACRCloudRecognizeManager$addResultReceiveListeners$1", f = "ACRCloudRecognizeManager.kt", l = {}, m = "invokeSuspend")
public final class AddResultListenerTask extends SuspendLambda implements Function1<Object, Object> {
    public final Function2<SongMetadata, Integer, Unit> $listener;

    public AddResultListenerTask(Function2<? super SongMetadata, ? super Integer, Unit> function2, Continuation<? super AddResultListenerTask> continuation) {
        super(1, (Continuation) continuation);
        this.$listener = (Function2<SongMetadata, Integer, Unit>) function2;
    }

    @Override
    public Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        // Each call builds a fresh instance bound to the given continuation and runs it at once
        // with Unit.
        return new AddResultListenerTask(this.$listener, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object s) {
        ResultKt.throwOnFailure(s);
        // Register the listener only if no reference to it is held yet.
        Iterable $this$any$iv = AcrRecognizeManager.resultListeners;
        Function2 it = this.$listener;
        boolean z = false;
        for (Object o : $this$any$iv) {
            WeakReference it2 = (WeakReference) o;
            // Matching uses the listener's equals. A cleared reference yields null and never
            // matches a non-null listener.
            z = Intrinsics.areEqual(it2.get(), it);
            if (z) {
                z = true;
                break;
            }
        }
        if (!z) {
            // Only a weak reference is kept, so the caller must hold the listener strongly or it
            // can vanish.
            AcrRecognizeManager.resultListeners.add(new WeakReference<>(this.$listener));
        }
        return Unit.INSTANCE;
    }
}
