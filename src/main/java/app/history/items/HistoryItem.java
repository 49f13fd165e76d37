package app.history.items;

/**
 * One row of the history list. getType is the adapter's view type: 0 banner ad, 1 title, 2 song,
 * 3 empty-song placeholder.
 */
public abstract class HistoryItem {
    public abstract int getType();
}
