package app.preferences.tasks;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.draritix.tiktok.tikmatch.R;

import application.AppContext;
import helpers.StringResolver;

public final class BubblePrefs {

    /**
     * Backed by the app's default preferences file, which the preference screens also use.
     */
    public static final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppContext.get());

    public static final boolean isFloatingBubbleEnabled() {
        // The default of true keeps the floating bubble enabled until the user turns it off.
        return prefs.getBoolean(StringResolver.resolve(R.string.key_enable_floating_bubble), true);
    }
}
