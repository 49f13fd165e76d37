/*
 * Grid span rule for the history list: title and banner items take two columns, and every other
 * item takes one.
 */
package history.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.collections.CollectionsKt;

import app.history.items.HistoryBannerItem;
import app.history.items.HistoryItem;
import app.history.items.HistoryTitleItem;

public final class SongSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HistoryContentPresenter owner;

    public SongSpanSizeLookup(HistoryContentPresenter presenter) {
        owner = presenter;
    }

    @Override
    public int getSpanSize(int position) {
        // getOrNull keeps an out-of-range position from throwing; such a position gets span 1. A
        // value of 2 fills a full row only when the grid uses two spans.
        HistoryItem item = CollectionsKt.getOrNull(owner.getAdapter().getItems(), position);
        boolean fullWidth = false;
        if (item != null && (item instanceof HistoryTitleItem || item instanceof HistoryBannerItem)) {
            fullWidth = true;
        }
        return fullWidth ? 2 : 1;
    }
}
