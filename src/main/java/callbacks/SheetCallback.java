package callbacks;

import androidx.fragment.app.FragmentManager;

import com.draritix.tiktok.tikmatch.page.main.MainActivity;

/**
 * Hands the main screen's fragment manager to the page presenter.
 */
public final class SheetCallback {
    private final MainActivity activity;

    public SheetCallback(MainActivity activity) {
        this.activity = activity;
    }

    public FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }
}
