/*
 * Sets up an activity's toolbar once, in the constructor. It installs the toolbar as the support
 * action bar, enables the up and home icons, clears the title, and pads the app bar down by the
 * platform status bar height.
 */
package sd;

import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.draritix.tiktok.tikmatch.R;

import kotlin.LazyKt;
import kotlin.Lazy;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToolbarController {
    public final Lazy appBar;
    public final AppCompatActivity activity;
    public final Lazy toolbarLazy;

    public ToolbarController(AppCompatActivity activity) {
        this.activity = activity;
        this.appBar = LazyKt.lazy(new AppBarFinder());
        this.toolbarLazy = LazyKt.lazy(new ToolbarFinder());
        // Must run before getSupportActionBar, which then returns the bar installed here. The null
        // checks below still guard against an absent action bar.
        activity.setSupportActionBar((Toolbar) this.toolbarLazy.getValue());
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar2 = activity.getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayShowHomeEnabled(true);
        }
        // An empty title keeps the activity label from showing beside the up icon.
        activity.setTitle("");
        ViewGroup appBarView = (ViewGroup) this.appBar.getValue();
        // The height is looked up by name in the platform's own resources. For example, 24dp at
        // density 3 becomes 72 px of top padding.
        Resources system = Resources.getSystem();
        // Push the app bar below the status bar
        appBarView.setPadding(0, system.getDimensionPixelSize(system.getIdentifier("status_bar_height", "dimen", "android")),
                0, 0);
    }

    private final class AppBarFinder extends Lambda implements Function0 {
        AppBarFinder() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (ViewGroup) activity.findViewById(R.id.app_bar);
        }
    }

    private final class ToolbarFinder extends Lambda implements Function0 {
        ToolbarFinder() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (Toolbar) activity.findViewById(R.id.tool_bar);
        }
    }
}
