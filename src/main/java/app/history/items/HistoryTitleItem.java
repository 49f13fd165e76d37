/*
 * A title row of view type 1 that equals any other title row with the same text.
 */
package app.history.items;

/**
 * A title row of the history list.
 */
public final class HistoryTitleItem extends HistoryItem {
    public final String title;

    public HistoryTitleItem(String title) {
        this.title = title;
    }

    @Override
    public int getType() {
        return 1;
    }

    /**
     * The diff's content check relies on this; hashCode follows the same text.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof HistoryTitleItem && ((HistoryTitleItem) obj).title.equals(title);
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }
}
