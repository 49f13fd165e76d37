package views;

import android.view.View;

/**
 * View helpers shared by the screens.
 */
public final class ViewAnimations {
    /**
     * Shows the view, or hides it: gone, or invisible when keepSpace. Callers pass Kotlin's
     * default-argument mask: bit 0 leaves visible at its default (true), bit 1 keepSpace at its
     * default (false).
     */
    public static void setVisible(View view, boolean visible, boolean keepSpace, int mask) {
        if ((mask & 1) != 0) {
            visible = true;
        }
        if ((mask & 2) != 0) {
            keepSpace = false;
        }
        view.setVisibility(visible ? View.VISIBLE : keepSpace ? View.INVISIBLE : View.GONE);
    }

    /**
     * The view with the given id in the tree under root (root itself included), or null.
     */
    public static View findView(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * Sets both scale factors at once, without animation.
     */
    public static void setScale(View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
