package bars;

/**
 * How one system bar is styled: whether the content fits inside the window (not drawn behind the bar), light bar
 * icons, the bar's background (statusBar) and the background used where light icons are not available
 * (navigationBar).
 */
public final class PresenterConfig {
    public boolean fitWindow;
    public SlotConfig statusBar;
    public boolean light;
    public SlotConfig navigationBar;

    /**
     * @param mask Kotlin default-argument mask: bits 1 and 3 set mean the two slots were left out and start empty
     */
    public PresenterConfig(boolean fitWindow, SlotConfig statusBar, boolean light, SlotConfig navigationBar, int mask) {
        this.fitWindow = fitWindow;
        this.statusBar = (mask & 2) != 0 ? new SlotConfig() : statusBar;
        this.light = light;
        this.navigationBar = (mask & 8) != 0 ? new SlotConfig() : navigationBar;
    }

    /** The default: no colours set, content fits the window, dark icons. */
    public static PresenterConfig newInstance() {
        PresenterConfig config = new PresenterConfig(false, null, false, null, 15);
        config.fitWindow = true;
        return config;
    }
}
