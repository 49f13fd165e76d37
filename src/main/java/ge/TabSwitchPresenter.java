package ge;

import android.view.View;
import android.view.ViewGroup;

import callbacks.PresenterCallback;
import com.draritix.tiktok.tikmatch.R;
import sd.ButtonClickListener;
import sd.ViewClickListener;

/**
 * The main screen's Home/History tab switch: tab 0 is Home, tab 1 is History.
 */
public final class TabSwitchPresenter {
    public final PresenterCallback callback;
    private final View homeTab;
    private final View historyTab;

    public TabSwitchPresenter(ViewGroup rootView, PresenterCallback callback) {
        this.callback = callback;
        this.homeTab = rootView.findViewById(R.id.tab_home);
        this.historyTab = rootView.findViewById(R.id.tab_history);
        homeTab.setOnClickListener(new ButtonClickListener(this));
        historyTab.setOnClickListener(new ViewClickListener(this));
        selectTab(0);
    }

    /** Marks the tab as the selected one. */
    public final void selectTab(int index) {
        homeTab.setSelected(index == 0);
        historyTab.setSelected(index == 1);
    }
}
