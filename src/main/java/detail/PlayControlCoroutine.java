/*
 * A coroutine body as a state machine: label 0 starts the preview lookup, and label 1 resumes with
 * its result. invoke builds a fresh copy for each run, so one instance's fields serve a single
 * run. Once the URL is known, either directly or after resumption, the visibility change is posted
 * to the UI thread through the presenter's activity.
 */
package detail;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import sd.AudioPlayControlPresenter;
import song.storage.SongMetadata;
import song.storage.SongUtilsKt;

/**
 * Runs on the IO scope when the detail screen shows a song: looks up the song's preview URL, then on
 * the main thread shows the play control only when there is a preview to play.
 */
public final class PlayControlCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final SongMetadata song;
    public final AudioPlayControlPresenter presenter;
    public int label;

    public PlayControlCoroutine(SongMetadata song, AudioPlayControlPresenter presenter, Continuation<? super PlayControlCoroutine> completion) {
        super(1, (Continuation) completion);
        this.song = song;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object completion) {
        return new PlayControlCoroutine(this.song, this.presenter, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object url;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before the call, so if the lookup suspends, its resumption
                // enters case 1 with the URL as the result.
                this.label = 1;
                url = SongUtilsKt.getPreviewUrl(this.song, this);
                // Returning the suspension marker ends this call; the lookup resumes invokeSuspend
                // later.
                if (url == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return url;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                url = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A null URL and a zero-length one both hide the button with GONE, which also frees its
        // layout space.
        final boolean hasPreview = url != null && ((String) url).length() != 0;
        this.presenter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((View) presenter.playControlButtonLazy.getValue()).setVisibility(hasPreview ? View.VISIBLE : View.GONE);
            }
        });
        return Unit.INSTANCE;
    }
}
