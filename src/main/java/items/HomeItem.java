package items;

/**
 * One row of the home list. getViewType is the adapter's view type: 0 banner ad, 1 title, 2 trending
 * song, 3 empty-song placeholder; getKey tells rows apart for the diff.
 */
public abstract class HomeItem {
    public abstract int getViewType();

    public abstract long getKey();
}
