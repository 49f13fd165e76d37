/*
 * Bare RecyclerView holder that keeps its item view and adds no behavior.
 */
package history.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;

    public SimpleViewHolder(View view) {
        super(view);
        this.itemView = view;
    }
}
