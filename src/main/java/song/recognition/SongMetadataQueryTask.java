/*
 * Hands one SongMetadata to SongUtilsKt.saveWithCurrentTime and returns Unit. invoke creates a new
 * task with the same song, binds it to the passed Continuation and runs invokeSuspend immediately.
 * Because the body has no suspension point, the saveWithCurrentTime call has returned before
 * invoke does.
 */
package song.recognition;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.ResultKt;
import song.storage.SongMetadata;
import song.storage.SongUtilsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.draritix.tiktok.tikmatch.manager.acrcloud.ACRCloudRecognizeManager$songMetadataQueryCallback$1$1", f = "ACRCloudRecognizeManager.kt", l = {}, m = "invokeSuspend")
public final class SongMetadataQueryTask extends SuspendLambda implements Function1<Object, Object> {
    public final SongMetadata song;

    public SongMetadataQueryTask(SongMetadata song, Continuation<? super SongMetadataQueryTask> continuation) {
        super(1, (Continuation) continuation);
        this.song = song;
    }

    @Override
    public Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        return new SongMetadataQueryTask(this.song, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so saveWithCurrentTime is not reached on failure.
        ResultKt.throwOnFailure(result);
        SongUtilsKt.saveWithCurrentTime(this.song);
        return Unit.INSTANCE;
    }
}
