package history.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder that keeps the given view in its own itemView field.
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;

    public PlaceholderViewHolder(View view, int i) {
        super(view);
        if (i != 1) {
            this.itemView = view;
        } else {
            this.itemView = view;
        }
    }
}
