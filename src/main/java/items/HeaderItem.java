package items;

/**
 * The title row of the home list.
 */
public final class HeaderItem extends HomeItem {
    public final String title;

    public HeaderItem(String title) {
        this.title = title;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public long getKey() {
        return -2L;
    }
}
