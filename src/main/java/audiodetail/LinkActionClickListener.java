package audiodetail;

import android.net.Uri;
import android.view.View;

import app.utils.CoroutineScopeUtilsKt;

import kotlin.coroutines.Continuation;

import song.storage.SongMetadata;
import song.storage.SongUtilsKt;

public final class LinkActionClickListener implements View.OnClickListener {
    // 0: open in YouTube, 1: search on the web, otherwise: remove from history
    public final int action;
    public final AudioDetailActionListDialog fragment;

    public LinkActionClickListener(AudioDetailActionListDialog audioDetailActionListDialog, int i) {
        this.action = i;
        this.fragment = audioDetailActionListDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AudioDetailActionListDialog audioDetailActionListDialog = this.fragment;
                SongMetadata song = audioDetailActionListDialog.getSong();
                audioDetailActionListDialog.openUrl(SongUtilsKt.getYoutubeUrl(song));
                return;
            case 1:
                AudioDetailActionListDialog audioDetailActionListDialog2 = this.fragment;
                SongMetadata song2 = audioDetailActionListDialog2.getSong();
                audioDetailActionListDialog2.openUrl("https://www.google.com/search?q=" + Uri.encode(song2.getTitle() + ' ' + song2.getArtist()));
                return;
            default:
                AudioDetailActionListDialog audioDetailActionListDialog3 = this.fragment;
                CoroutineScopeUtilsKt.ioScope(new RemoveSongSuspendLambda(audioDetailActionListDialog3, (Continuation) null));
                return;
        }
    }
}
