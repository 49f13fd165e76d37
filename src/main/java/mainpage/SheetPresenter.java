/*
 * Switches the main screen's page container between two tagged fragments, home at index 0 and
 * history at index 1. Each fragment is created on its first request and is afterwards only shown
 * or hidden. The constructor shows home unless a fragment tagged home already exists in the
 * manager.
 */
package mainpage;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.history.HistoryFragment;
import callbacks.SheetCallback;
import com.draritix.tiktok.tikmatch.R;
import com.draritix.tiktok.tikmatch.page.main.MainActivity;
import home.HomeFragment;

/**
 * The main screen's page: the Home tab's fragment (index 0) or the History tab's (index 1). Each fragment is made
 * once and then shown or hidden.
 */
public final class SheetPresenter {
    private static final String[] TAGS = {"home", "history"};

    private final SheetCallback callback;

    public SheetPresenter(MainActivity activity, ViewGroup rootView, SheetCallback callback) {
        this.callback = callback;
        if (callback.getFragmentManager().findFragmentByTag(TAGS[0]) == null) {
            showPage(0);
        }
    }

    public void showPage(int index) {
        FragmentManager fragmentManager = callback.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every tag is visited, so the selected page is added or shown and each other existing
        // page is hidden in the same transaction.
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(TAGS[i]);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.page_container, i == 0 ? new HomeFragment() : new HistoryFragment(), TAGS[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the change synchronously, so a later lookup by tag finds the fragment
        // just added.
        transaction.commitNow();
    }
}
