package items;

/**
 * The banner-ad row of the home list.
 */
public final class AdItem extends HomeItem {
    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public long getKey() {
        return -1L;
    }
}
