package history.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.collections.CollectionsKt;

import app.history.items.HistoryBannerItem;
import app.history.items.HistoryItem;
import app.history.items.HistoryTitleItem;

public final class SongSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HistoryContentPresenter owner;

    public SongSpanSizeLookup(HistoryContentPresenter historyContentPresenter) {
        owner = historyContentPresenter;
    }

    /**
     * Title and banner rows span 2 columns; other rows, and positions with no item, span 1.
     */
    @Override
    public int getSpanSize(int position) {
        HistoryItem orNull = CollectionsKt.getOrNull(owner.getAdapter().getItems(), position);
        boolean z = false;
        if (orNull != null && (orNull instanceof HistoryTitleItem || orNull instanceof HistoryBannerItem)) {
            z = true;
        }
        return z ? 2 : 1;
    }
}
