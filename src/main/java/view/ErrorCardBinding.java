/*
 * Keeps final references to an error card's icon, title and subtitle views, taken from its
 * constructor arguments, so callers can fill the card without looking the views up again.
 */
package view;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ErrorCardBinding {
    public final ImageView icon;

    public final TextView subtitleView;

    public final TextView titleView;

    public ErrorCardBinding(MaterialCardView cardView, ImageView imageView, MaterialButton materialButton,
            ImageView icon, TextView titleView, TextView subtitleView) {
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
