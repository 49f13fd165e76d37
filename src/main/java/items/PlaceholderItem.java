package items;

/**
 * An empty song card shown while the home list loads.
 */
public final class PlaceholderItem extends HomeItem {
    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public long getKey() {
        return -3L;
    }
}
