package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import app.listeners.ActionDispatcher;
import app.listeners.BubbleToggleListener;
import app.listeners.TypedCallback;

import app.preferences.tasks.BubblePrefs;

import kotlin.jvm.internal.Intrinsics;

import com.draritix.tiktok.tikmatch.R;

import notifications.NotificationToggleListener;

import permission.OverlayPermissionChecker;

import helpers.StringResolver;

import kotlin.text.StringsKt;

import android.text.style.ImageSpan;

public final class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final int defaultIndex = 0;

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
    }

    @Override // androidx.preference.PreferenceFragmentCompat
    public void onCreatePreferences(Bundle bundle, String str) {
        setPreferencesFromResource(R.xml.settings_preferences, str);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(Intrinsics.stringPlus("v1.6.0328375 (18)", "\nAudio preview powered by Spotify "));
        // italic text starts right after the 17-character version label
        int italicStart = StringsKt.indexOf(spannableStringBuilder, "v1.6.0328375 (18)", 0, false) + 17;
        // StyleSpan(2) is Typeface.ITALIC, and 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableStringBuilder.setSpan(new StyleSpan(2), italicStart, spannableStringBuilder.length(), 33);
        Preference versionPreference = findPreference(StringResolver.resolve(R.string.key_settings_version));
        if (versionPreference != null) {
            versionPreference.setSummary(spannableStringBuilder);
        }
        Preference partnerPreference = findPreference(StringResolver.resolve(R.string.key_short_video_partner));
        if (partnerPreference != null) {
            // The partner entry is shown only on API 22 and above.
            boolean visible = Build.VERSION.SDK_INT >= 22;
            partnerPreference.setVisible(visible);
            String title = Intrinsics.stringPlus(StringResolver.resolve(R.string.short_video_partner), " ");
            // The title keeps its trailing space unstyled. For a title "X " (length 2), the icon
            // span covers 2..8, exactly the appended "  hot ".
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(Intrinsics.stringPlus(title, "  hot "));
            spannableStringBuilder2.setSpan(new ImageSpan(requireContext(), R.drawable.ic_tag_new_hot), title.length(), spannableStringBuilder2.length(), 33);
            partnerPreference.setTitle(spannableStringBuilder2);
            partnerPreference.setOnPreferenceClickListener(new TypedCallback(this));
        }
        Preference feedbackPreference = findPreference(StringResolver.resolve(R.string.key_settings_feed_back));
        if (feedbackPreference != null) {
            feedbackPreference.setOnPreferenceClickListener(new ActionDispatcher(this));
        }
        // The key must map to a SwitchPreference, or this cast throws.
        SwitchPreference switchPreference = (SwitchPreference) findPreference(StringResolver.resolve(R.string.key_enable_floating_bubble));
        if (switchPreference != null) {
            // Shown as checked only when the setting is on and overlay permission is granted. The
            // stored setting is not changed here.
            boolean bubbleEnabled = BubblePrefs.isFloatingBubbleEnabled();
            if (bubbleEnabled) {
                Context preferenceContext = switchPreference.getContext();
                Intrinsics.checkNotNullExpressionValue(preferenceContext, "context");
                if (!OverlayPermissionChecker.isGranted(preferenceContext)) {
                    bubbleEnabled = false;
                }
            }
            switchPreference.setChecked(bubbleEnabled);
            switchPreference.setOnPreferenceChangeListener(new BubbleToggleListener(switchPreference, this));
        }
        SwitchPreference switchPreference2 = (SwitchPreference) findPreference(StringResolver.resolve(R.string.key_enable_notification));
        if (switchPreference2 != null) {
            NotificationToggleListener notificationToggleListener = NotificationToggleListener.INSTANCE;
            switchPreference2.setOnPreferenceChangeListener(notificationToggleListener);
        }
    }
}
