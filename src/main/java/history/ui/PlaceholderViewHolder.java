/*
 * Minimal RecyclerView holder that only exposes the item view it was built with.
 */
package history.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;

    public PlaceholderViewHolder(View view, int kind) {
        super(view);
        this.itemView = view;
    }
}
