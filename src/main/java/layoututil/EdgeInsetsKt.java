package layoututil;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import bars.PresenterConfig;
import bars.SlotConfig;

import ui.bars.ActivityBarStyler;

public final class EdgeInsetsKt {
    /**
     * Top padding grows by ActivityBarStyler.statusBarHeight(), and a fixed height grows by the same amount so the content
     * area keeps its size.
     */
    public static final void applyTopInset(View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + ActivityBarStyler.statusBarHeight(), view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int height = layoutParams.height;
        // MATCH_PARENT and WRAP_CONTENT cannot take added pixels. The adjustment is posted to run
        // later instead.
        if (height == ViewGroup.LayoutParams.MATCH_PARENT || height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            view.post(new TopInsetHeightTask(view, layoutParams));
        } else {
            layoutParams.height = height + ActivityBarStyler.statusBarHeight();
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds the same default config that StateRegistry.stateFor returns for an unknown owner.
     */
    public static final ActivityBarStyler createInsetFlow(Fragment fragment) {
        PresenterConfig config = new PresenterConfig(false, null, false, null, 15);
        SlotConfig statusBar = config.statusBar;
        statusBar.color = Integer.MIN_VALUE;
        statusBar.colorRes = -1;
        statusBar.drawableRes = -1;
        SlotConfig navigationBar = config.navigationBar;
        navigationBar.color = Integer.MIN_VALUE;
        navigationBar.colorRes = -1;
        navigationBar.drawableRes = -1;
        config.fitWindow = true;
        config.light = false;
        return new ActivityBarStyler(fragment.requireActivity(), config, null);
    }
}
