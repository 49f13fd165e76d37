package res;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

import application.AppContext;

/**
 * Resolves colour resources through the application context.
 */
public final class ResUtils {
    /** Callers pass the theme (null: none) and a default-argument mask, which changes nothing here. */
    public static int getColor(int id, Resources.Theme theme, int mask) {
        return ResourcesCompat.getColor(AppContext.get().getResources(), id, theme);
    }
}
