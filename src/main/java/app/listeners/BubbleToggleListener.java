package app.listeners;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import app.settings.FloatingBubbleSync;
import app.settings.SettingsFragment;
import ee.OverlayPermissionDialog;
import kotlin.jvm.functions.Function0;
import permission.OverlayPermissionChecker;

/**
 * The floating-bubble switch of the settings screen. Turning it on without the overlay permission
 * asks for the permission instead; back from the system screen, the switch follows whether it was
 * granted (FloatingBubbleSync).
 */
public final class BubbleToggleListener implements Preference.OnPreferenceChangeListener {
    public final SwitchPreference switchPreference;
    public final SettingsFragment fragment;

    public BubbleToggleListener(SwitchPreference switchPreference, SettingsFragment fragment) {
        this.switchPreference = switchPreference;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (Boolean.TRUE.equals(newValue) && !OverlayPermissionChecker.isGranted(fragment.requireContext())) {
            OverlayPermissionDialog.show(fragment.requireActivity(), (Function0) new FloatingBubbleSync(switchPreference));
            return false;
        }
        return true;
    }
}
