package ad.nativeview;

import android.view.View;

import history.ui.SimpleViewHolder;

/**
 * The home list's title-row holder: the history one, with its view also named rootView.
 */
public final class TitleLineViewHolder extends SimpleViewHolder {
    public final View rootView;

    public TitleLineViewHolder(View view) {
        super(view);
        this.rootView = view;
    }
}
