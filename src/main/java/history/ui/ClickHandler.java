/*
 * Click listener with two uses, picked by the constructor that built it. The song-row form opens
 * the song's streaming link in an outside viewer. The recognition-error form either restarts
 * recognition or closes the screen. The constructor stores a kind tag plus two untyped slots, and
 * onClick casts the slots back according to that tag, so kind and the types put in first and
 * second must stay paired.
 */
package history.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import song.recognition.AcrRecognizeManager;

import song.storage.SongMetadata;
import song.storage.SongUtilsKt;

import recognition.RecognitionUi;

import transition.FadeTransition;

import views.ViewAnimations;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 is the song form, and any other value is the error form.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickHandler(Integer errorCode, RecognitionUi recognitionUi) {
        this.kind = 1;
        this.first = errorCode;
        this.second = recognitionUi;
    }

    public ClickHandler(SongViewHolder songViewHolder, SongMetadata songMetadata) {
        this.kind = 0;
        this.first = songViewHolder;
        this.second = songMetadata;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SongViewHolder songViewHolder = (SongViewHolder) this.first;
                SongMetadata songMetadata = (SongMetadata) this.second;
                Intrinsics.checkNotNullParameter(songViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(songMetadata, "$song");
                Context context = songViewHolder.itemView.getContext();
                // The link comes from SongUtilsKt.getStreamingUrl for this song and is opened
                // through ACTION_VIEW from the row's context rather than the clicked view's
                // context.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SongUtilsKt.getStreamingUrl(songMetadata)));

                context.startActivity(intent);
                return;
            default:
                Integer errorCode = (Integer) this.first;
                RecognitionUi recognitionUi = (RecognitionUi) this.second;
                Intrinsics.checkNotNullParameter(recognitionUi, "this$0");
                // Only code 1001 retries: it fades the root scene, hides the error wrapper and
                // starts recognition again. A null code or any other value, such as 500, falls
                // through to finishing the activity.
                if (errorCode != null && errorCode.intValue() == 1001) {
                    TransitionManager.go(new Scene((ViewGroup) recognitionUi.rootViewLazy.getValue()), new FadeTransition());
                    View errorWrapper = (View) recognitionUi.errorWrapperLazy.getValue();
                    Intrinsics.checkNotNullExpressionValue(errorWrapper, "errorWrapperView");
                    ViewAnimations.setVisible(errorWrapper, false, false, 2);
                    AcrRecognizeManager.instance.startRecognize();
                    return;
                }
                // Reached for every code except 1001, including a null code.
                recognitionUi.activity.finish();
                return;
        }
    }
}
