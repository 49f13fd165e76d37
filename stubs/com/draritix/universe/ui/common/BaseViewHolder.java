// Stand-in for the maker's common UI library (not served to this build): a plain list view holder.
package com.draritix.universe.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
