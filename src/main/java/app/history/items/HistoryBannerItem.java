package app.history.items;

/**
 * The banner-ad row of the history list.
 */
public final class HistoryBannerItem extends HistoryItem {
    @Override
    public int getType() {
        return 0;
    }
}
