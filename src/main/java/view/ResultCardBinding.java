/*
 * Keeps final references to a result card's action button, icon, title and subtitle views, all
 * assigned once from the constructor arguments, so callers can update the card without looking the
 * views up again.
 */
package view;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ResultCardBinding {
    public final MaterialButton actionButton;

    public final ImageView icon;

    public final TextView subtitleView;

    public final TextView titleView;

    public ResultCardBinding(MaterialCardView cardView, ImageView imageView, MaterialButton actionButton,
            ImageView icon, TextView titleView, TextView subtitleView) {
        this.actionButton = actionButton;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
