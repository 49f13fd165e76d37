/*
 * Handles clicks for three rows of the song action dialog. The two link actions build a URL from
 * the song and hand it to the dialog's openUrl, which launches it and closes the sheet. Any other
 * index starts RemoveSongSuspendLambda on the IO scope, and that task deletes the song and then
 * dismisses the dialog.
 */
package audiodetail;

import android.net.Uri;
import android.view.View;

import app.utils.CoroutineScopeUtilsKt;

import song.storage.SongMetadata;
import song.storage.SongUtilsKt;

public final class LinkActionClickListener implements View.OnClickListener {
    // 0: open in YouTube, 1: search on the web, otherwise: remove from history
    public final int action;
    public final AudioDetailActionListDialog dialog;

    public LinkActionClickListener(AudioDetailActionListDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                dialog.openUrl(SongUtilsKt.getYoutubeUrl(dialog.getSong()));
                return;
            case 1:
                SongMetadata song = dialog.getSong();
                // Uri.encode escapes the query, so a title "Hello" and artist "Adele" become
                // q=Hello%20Adele.
                dialog.openUrl("https://www.google.com/search?q=" + Uri.encode(song.getTitle() + ' ' + song.getArtist()));
                return;
            default:
                // The delete runs off the main thread; the null continuation marks a fresh
                // top-level task.
                CoroutineScopeUtilsKt.ioScope(new RemoveSongSuspendLambda(dialog, null));
                return;
        }
    }
}
