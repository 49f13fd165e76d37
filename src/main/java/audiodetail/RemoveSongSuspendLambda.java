/*
 * Deletes the dialog's song from the app database in the background, then tells the rest of the
 * app about it. The steps run in order: delete the row, show a toast, and broadcast
 * "AUDIO_DELETE_ACTION" with the song id in the "id" extra. The broadcast goes through the local
 * broadcast manager, which needs the dialog still attached for requireContext. The nested
 * DismissSuspendLambda then closes the dialog on the UI scope, since a fragment must be dismissed
 * from the main thread.
 */
package audiodetail;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.draritix.tiktok.tikmatch.R;
import com.draritix.tiktok.tikmatch.db.AppDataBase;

import app.utils.CoroutineScopeUtilsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import song.storage.SongMetadata;
import song.storage.SongMetadataDao;

import toast.ToastUtils;

@DebugMetadata(c = "com.draritix.tiktok.tikmatch.page.audiodetail.AudioDetailActionListDialog$onViewCreated$6$1", f = "AudioDetailActionListDialog.kt", l = {}, m = "invokeSuspend")
public final class RemoveSongSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final AudioDetailActionListDialog dialog;

    @Override
    public Object invoke(Object completion) {
        Continuation continuation = (Continuation) completion;
        // Builds a fresh instance bound to the given continuation and runs its body directly with
        // a Unit result, so the work finishes before invoke returns.
        new RemoveSongSuspendLambda(dialog, continuation).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result holds a failure rather than a value.
        ResultKt.throwOnFailure(result);
        SongMetadataDao songMetadataDao = AppDataBase.Companion.getInstance().songMetadataDao();
        SongMetadata song = this.dialog.getSong();
        // Removes the same cached SongMetadata instance the dialog displayed.
        songMetadataDao.delete(song);
        ToastUtils.show(R.string.audio_remove_toast, null, 0, 6);
        // getSong returns the cached song, so the id sent matches the deleted row; receivers
        // filtering on "AUDIO_DELETE_ACTION" read it as a long from "id".
        LocalBroadcastManager.getInstance(this.dialog.requireContext()).sendBroadcast(new Intent("AUDIO_DELETE_ACTION").putExtra("id", this.dialog.getSong().getSongId()));
        // Dismissal is handed to the UI scope because this code runs on the IO scope.
        CoroutineScopeUtilsKt.uiScope(new DismissSuspendLambda(this.dialog, null));
        return Unit.INSTANCE;
    }

    public RemoveSongSuspendLambda(AudioDetailActionListDialog dialog, Continuation<? super RemoveSongSuspendLambda> continuation) {
        super(1, (Continuation) continuation);
        this.dialog = dialog;
    }

    @DebugMetadata(c = "com.draritix.tiktok.tikmatch.page.audiodetail.AudioDetailActionListDialog$onViewCreated$6$1$2", f = "AudioDetailActionListDialog.kt", l = {}, m = "invokeSuspend")
    public static final class DismissSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
        public final AudioDetailActionListDialog dialog;

        @Override
        public Object invoke(Object completion) {
            Continuation continuation = (Continuation) completion;
            new DismissSuspendLambda(dialog, continuation).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }

        public DismissSuspendLambda(AudioDetailActionListDialog dialog, Continuation<? super DismissSuspendLambda> continuation) {
            super(1, (Continuation) continuation);
            this.dialog = dialog;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            this.dialog.dismiss();
            return Unit.INSTANCE;
        }
    }
}
