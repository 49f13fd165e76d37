/*
 * Click listener for song items, where a kind code set by the constructor picks the action. For a
 * song card it opens the song's streaming URL in whatever app handles ACTION_VIEW. For a trending
 * song row it opens the audio detail screen with the song attached as an extra.
 */
package sd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ad.nativeview.TrendingSongViewHolder;
import song.storage.SongMetadata;
import song.storage.SongUtilsKt;

import com.draritix.tiktok.tikmatch.page.audiodetail.AudioDetailActivity;

public final class SongClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final SongMetadata song;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SongCardHolder cardHolder = (SongCardHolder) this.target;
                SongMetadata song = this.song;
                // startActivity throws ActivityNotFoundException if no installed app handles the
                // URL.
                cardHolder.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SongUtilsKt.getStreamingUrl(song))));
                return;
            default:
                TrendingSongViewHolder rowHolder = (TrendingSongViewHolder) this.target;
                SongMetadata rowSong = this.song;
                Context context = rowHolder.rootView.getContext();
                Intent intent = new Intent(context, AudioDetailActivity.class);
                // Only a context that is not an Activity needs a new task.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.putExtra("extra_song", rowSong);
                context.startActivity(intent);
                return;
        }
    }

    /**
     * Trending rows get kind 1 and song cards kind 0. The song is captured at construction, so
     * later changes to SongCardHolder.song do not reach this listener.
     */
    public SongClickListener(TrendingSongViewHolder target, SongMetadata song) {
        this.kind = 1;
        this.target = target;
        this.song = song;
    }

    public SongClickListener(SongCardHolder target, SongMetadata song) {
        this.kind = 0;
        this.target = target;
        this.song = song;
    }
}
