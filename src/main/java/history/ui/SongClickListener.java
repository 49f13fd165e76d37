/*
 * Click listener for a song row that opens the audio detail screen for that song. It passes the
 * row's context, the song id and a false flag.
 */
package history.ui;

import android.content.Context;
import android.view.View;

import com.draritix.tiktok.tikmatch.page.audiodetail.AudioDetailActivity;

import song.storage.SongMetadata;

import kotlin.jvm.internal.Intrinsics;

public final class SongClickListener implements View.OnClickListener {
    public final SongViewHolder holder;
    public final SongMetadata song;

    public SongClickListener(SongViewHolder songViewHolder, SongMetadata songMetadata) {
        this.holder = songViewHolder;
        this.song = songMetadata;
    }

    @Override
    public final void onClick(View view) {
        SongViewHolder songViewHolder = this.holder;
        SongMetadata songMetadata = this.song;
        Intrinsics.checkNotNullParameter(songViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(songMetadata, "$song");
        AudioDetailActivity.Companion launcher = AudioDetailActivity.Companion;
        // The context is taken from the holder's item view, not the clicked view, so the listener
        // behaves the same on whichever child it is attached to.
        Context context = songViewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        launcher.start(context, songMetadata.getSongId(), false);
    }
}
