package viewmodel;

import app.history.items.HistoryBannerItem;
import app.history.items.HistoryItem;

import kotlin.jvm.functions.Function1;

/**
 * Predicates over the history list.
 */
public final class HistoryFilters {
    /** True for the banner-ad rows, dropped when no ad could be shown. */
    public static final Function1<HistoryItem, Boolean> IS_BANNER = item -> item instanceof HistoryBannerItem;
}
