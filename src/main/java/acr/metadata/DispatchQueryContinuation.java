/*
 * Runs one delivery pass that hands a SongMetadata to the callbacks held as weak references in
 * ACRMetadataService.queryCallbacks. invoke builds a fresh instance bound to the given completion
 * and runs its body at once. invokeSuspend never suspends, so it finishes the loop and the cleanup
 * before returning.
 */
package acr.metadata;

import java.lang.ref.WeakReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import song.storage.SongMetadata;
import song.recognition.ClearedListenerRefPredicate;

@DebugMetadata(
        c = "com.draritix.tiktok.tikmatch.media.acrcloud.ACRMetadataService$dispatchQuery$1",
        f = "ACRMetadataService.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DispatchQueryContinuation extends SuspendLambda implements Function1<Object, Object> {
    // The song given to each live callback; it is carried into every fresh instance that invoke
    // creates.
    public final SongMetadata songMetadata;

    @Override
    public Object invoke(Object o) {
        Continuation completion = (Continuation) o;
        DispatchQueryContinuation continuation = new DispatchQueryContinuation(songMetadata, completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    // Passes the song to every callback still alive, then drops the cleared references.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any callback runs.
        ResultKt.throwOnFailure(result);

        // Each entry is a WeakReference, so get returns null once the callback has been collected.
        for (WeakReference<Function1<SongMetadata, Unit>> reference : ACRMetadataService.queryCallbacks) {
            Function1<SongMetadata, Unit> callback = reference.get();
            if (callback == null) {
                continue;
            }
            callback.invoke(songMetadata);
        }

        CollectionsKt.removeAll(ACRMetadataService.queryCallbacks, ClearedListenerRefPredicate.INSTANCE);
        return Unit.INSTANCE;
    }

    public DispatchQueryContinuation(SongMetadata songMetadata, Continuation<? super DispatchQueryContinuation> completion) {
        // Arity 1 matches Function1, whose single argument here is the completion.
        super(1, (Continuation) completion);
        this.songMetadata = songMetadata;
    }
}
