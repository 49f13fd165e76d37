package layoututil;

import android.view.View;
import android.view.ViewGroup;

/**
 * Posted by {@link EdgeInsetsKt#applyTopInset} for a view whose height is MATCH_PARENT or WRAP_CONTENT: once laid
 * out, the view gets its measured height plus the status bar's.
 */
final class TopInsetHeightTask implements Runnable {
    private final View view;
    private final ViewGroup.LayoutParams layoutParams;

    TopInsetHeightTask(View view, ViewGroup.LayoutParams layoutParams) {
        this.view = view;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run() {
        layoutParams.height = view.getHeight() + ui.bars.ActivityBarStyler.statusBarHeight();
        view.setLayoutParams(layoutParams);
    }
}
