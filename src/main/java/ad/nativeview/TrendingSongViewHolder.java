package ad.nativeview;

import android.view.View;

import history.ui.SongViewHolder;

/**
 * The home list's song-card holder: the history one, with its view also named rootView.
 */
public final class TrendingSongViewHolder extends SongViewHolder {
    public final View rootView;

    public TrendingSongViewHolder(View view) {
        super(view);
        this.rootView = view;
    }
}
