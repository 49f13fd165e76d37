package ui.bars;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import bars.PresenterConfig;
import bars.SlotConfig;
import layoututil.StateRegistry;

/**
 * Styles the status or navigation bar of an activity from a {@link PresenterConfig}, and records each activity's
 * configs in {@link StateRegistry}.
 */
public final class ActivityBarStyler {
    public final Activity activity;
    public final PresenterConfig config;

    public ActivityBarStyler(Activity activity, PresenterConfig config, Object marker) {
        this.activity = activity;
        this.config = config;
    }

    /** Sets the bar's background colour. */
    public ActivityBarStyler color(int color) {
        config.statusBar.color = color;
        config.statusBar.colorRes = -1;
        config.statusBar.drawableRes = -1;
        return this;
    }

    public void applyStatusBar() {
        init(activity);
        StateRegistry.Companion.INSTANCE.putState((LifecycleOwner) activity, config);
        StateRegistry.Companion.INSTANCE.markPending((LifecycleOwner) activity);
        Integer color = resolve(activity, config.statusBar);
        if (color != null) {
            activity.getWindow().setStatusBarColor(color);
        }
        setLightFlags(activity, config.light, isLight(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
        fitWindow(activity, config.fitWindow);
    }

    public void applyNavigationBar() {
        init(activity);
        updateNavigationBar(activity, config);
        setLightFlags(activity, isLight(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR), config.light);
    }

    private boolean isLight(int flag) {
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & flag) != 0;
    }

    /** Lets the window draw the system bar backgrounds, once per activity. */
    public static void init(Activity activity) {
        StateRegistry registry = StateRegistry.Companion.INSTANCE;
        registry.context = activity.getApplicationContext();
        if (!registry.isReady((LifecycleOwner) activity)) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            registry.markReady((LifecycleOwner) activity);
        }
    }

    /** Light (dark-icon) status and navigation bars where the platform has them. */
    public static void setLightFlags(Activity activity, boolean statusLight, boolean navigationLight) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = statusLight ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags = navigationLight ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /** Records the navigation-bar config and colours the bar with it. */
    public static void updateNavigationBar(Activity activity, PresenterConfig config) {
        StateRegistry.Companion.INSTANCE.putStateHolder((LifecycleOwner) activity, config);
        SlotConfig slot = Build.VERSION.SDK_INT < Build.VERSION_CODES.O && config.light ? config.navigationBar : config.statusBar;
        Integer color = resolve(activity, slot);
        if (color != null) {
            activity.getWindow().setNavigationBarColor(color);
        }
    }

    /** Applies the registry's status-bar config unless the activity styled its status bar already. */
    public static void defaultStatusBar(Activity activity) {
        StateRegistry registry = StateRegistry.Companion.INSTANCE;
        if (!registry.isPending((LifecycleOwner) activity)) {
            new ActivityBarStyler(activity, registry.stateFor((LifecycleOwner) activity), null).applyStatusBar();
        }
    }

    /** Marks the activity as watched; the registry keeps its entries for the app's life. */
    public static void addObserver(Activity activity) {
        StateRegistry.Companion.INSTANCE.markKeyed((LifecycleOwner) activity);
    }

    /** The height of the status bar, in pixels. */
    public static int statusBarHeight() {
        android.content.res.Resources resources = android.content.res.Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Without fitWindow the content is laid out behind the status bar. */
    private static void fitWindow(Activity activity, boolean fit) {
        View decorView = activity.getWindow().getDecorView();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(fit ? flags & ~layoutFlags : flags | layoutFlags);
    }

    private static Integer resolve(Activity activity, SlotConfig slot) {
        if (slot.colorRes != -1) {
            return ContextCompat.getColor(activity, slot.colorRes);
        }
        return slot.color == Integer.MIN_VALUE ? null : slot.color;
    }
}
