package callbacks;

import com.draritix.tiktok.tikmatch.page.main.MainActivity;

/**
 * Tells the main screen which tab the tab switch selected.
 */
public final class PresenterCallback {
    private final MainActivity activity;

    public PresenterCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onTabSelected(int index) {
        activity.sheetPresenter.showPage(index);
    }
}
