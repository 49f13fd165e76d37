/*
 * Settings screen that inflates the preference XML, then finds each known preference by its
 * resolved key and fills in its summary, title, visibility, checked state and click or change
 * listeners. Every lookup is null-checked, so a key missing from the XML just skips that setup.
 * The fragment also registers itself for changes on the default SharedPreferences.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // This must run first, because findPreference only sees preferences after the XML is
        // loaded.
        setPreferencesFromResource(R.xml.settings_preferences, rootKey);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        SpannableStringBuilder versionSummary = new SpannableStringBuilder(Intrinsics.stringPlus("v1.6.0328375 (18)", "\nAudio preview powered by Spotify "));
        // italic text starts right after the 17-character version label
        int italicStart = StringsKt.indexOf(versionSummary, "v1.6.0328375 (18)", 0, false) + 17;
        // The span runs from that offset to the end, so only the appended second line is italic;
        // the hard-coded 17 has to match the label text if that text changes.
        versionSummary.setSpan(new StyleSpan(Typeface.ITALIC), italicStart, versionSummary.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Preference versionPreference = findPreference(StringResolver.resolve(R.string.key_settings_version));
        if (versionPreference != null) {
            versionPreference.setSummary(versionSummary);
        }
        Preference partnerPreference = findPreference(StringResolver.resolve(R.string.key_short_video_partner));
        if (partnerPreference != null) {
            // The partner entry is shown only on API 22 and later.
            boolean visible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
            partnerPreference.setVisible(visible);
            String title = Intrinsics.stringPlus(StringResolver.resolve(R.string.short_video_partner), " ");
            SpannableStringBuilder partnerTitle = new SpannableStringBuilder(Intrinsics.stringPlus(title, "  hot "));
            // The ImageSpan covers the appended "  hot " characters and draws the tag image in
            // place of that text; with a title of "Abc " (length 4), the span runs from 4 to 10.
            partnerTitle.setSpan(new ImageSpan(requireContext(), R.drawable.ic_tag_new_hot), title.length(), partnerTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            partnerPreference.setTitle(partnerTitle);
            partnerPreference.setOnPreferenceClickListener(new TypedCallback(this));
        }
        Preference feedbackPreference = findPreference(StringResolver.resolve(R.string.key_settings_feed_back));
        if (feedbackPreference != null) {
            feedbackPreference.setOnPreferenceClickListener(new ActionDispatcher(this));
        }
        // This casts to SwitchPreference, so the XML entry for this key must be a switch or the
        // cast throws ClassCastException.
        SwitchPreference bubblePreference = (SwitchPreference) findPreference(StringResolver.resolve(R.string.key_enable_floating_bubble));
        if (bubblePreference != null) {
            // The switch shows as on only when the stored flag is on and the overlay permission is
            // still granted; a revoked permission shows it off even if the flag is on.
            boolean bubbleEnabled = BubblePrefs.isFloatingBubbleEnabled();
            if (bubbleEnabled) {
                Context preferenceContext = bubblePreference.getContext();
                Intrinsics.checkNotNullExpressionValue(preferenceContext, "context");
                if (!OverlayPermissionChecker.isGranted(preferenceContext)) {
                    bubbleEnabled = false;
                }
            }
            bubblePreference.setChecked(bubbleEnabled);
            bubblePreference.setOnPreferenceChangeListener(new BubbleToggleListener(bubblePreference, this));
        }
        SwitchPreference notificationPreference = (SwitchPreference) findPreference(StringResolver.resolve(R.string.key_enable_notification));
        if (notificationPreference != null) {
            // The notification switch uses a shared singleton listener rather than one bound to
            // this fragment.
            notificationPreference.setOnPreferenceChangeListener(NotificationToggleListener.INSTANCE);
        }
    }
}
