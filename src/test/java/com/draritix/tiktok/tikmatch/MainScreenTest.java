/*
 * Starts the app from its launcher intent, so the test follows whichever activity the manifest
 * names. It then checks that each tab click moves both the selected state and the visible
 * fragment. visible scans the attached fragments and keeps the visible one.
 */
package com.draritix.tiktok.tikmatch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import app.history.HistoryFragment;
import home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void launcherShowsTheMainScreenAndTheTabsSwitchThePage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent resolves from the package manifest. Its component class is loaded by
        // name and must be a FragmentActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        FragmentActivity activity = Robolectric
                .buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(FragmentActivity.class), launch)
                .setup().get();
        // Idling runs the pending fragment transactions before anything is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        View home = activity.findViewById(R.id.tab_home);
        View history = activity.findViewById(R.id.tab_history);
        assertTrue(activity.findViewById(R.id.recognize_button).isShown());
        // Home is the selected tab at launch.
        assertTrue(home.isSelected());
        assertTrue(visible(activity) instanceof HomeFragment);

        history.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(history.isSelected());
        assertFalse(home.isSelected());
        assertTrue(visible(activity) instanceof HistoryFragment);

        home.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isSelected());
        assertTrue(visible(activity) instanceof HomeFragment);
    }

    /**
     * Returns the last visible fragment among those attached, or null if none is visible. Each
     * visible fragment must have a view.
     */
    private static Fragment visible(FragmentActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNotNull(fragment.getView());
                shown = fragment;
            }
        }
        return shown;
    }
}
