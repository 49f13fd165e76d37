package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import app.listeners.ActionDispatcher;
import app.listeners.BubbleToggleListener;
import app.listeners.TypedCallback;

import app.preferences.tasks.BubblePrefs;

import checks.Intrinsics;

import com.draritix.tiktok.tikmatch.R;

import inflation.PreferenceXmlInflater;

import notifications.NotificationToggleListener;

import overlay.OverlayPermissionChecker;

import resources.StringResolver;

import search.StringSearch;

import spans.IconSpan;

import text.MessageFormatter;

public final class SettingsFragment extends androidx.preference.b_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final int defaultIndex = 0;

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
    }

    @Override // androidx.preference.b_2
    public void w0(Bundle bundle, String str) {
        androidx.preference.e_2 preferenceManager = this.f0;
        if (preferenceManager == null) {
            // Needs the preference manager that super.onCreate sets up.
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = l();
        // Set before inflation and cleared only after the pending editor has been applied.
        preferenceManager.e = true;
        PreferenceXmlInflater inflater = new PreferenceXmlInflater(context, preferenceManager);
        XmlResourceParser xml = context.getResources().getXml(R.xml.settings_preferences);
        Preference preference;
        try {
            // The parser is closed even when inflation throws.
            preference = inflater.inflate(xml, null);
        } finally {
            xml.close();
        }
        // The root of settings_preferences must be a PreferenceScreen, or this cast throws
        // ClassCastException.
        PreferenceScreen preferenceScreen = (PreferenceScreen) preference;
        preference = preferenceScreen;
        preference.z(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.d;
        if (editor != null) {
            editor.apply();
        }
        preferenceManager.e = false;
        // With a key, the nested screen under that key becomes the root. A missing key gives null,
        // which also fails the instanceof check and throws.
        if (str != null) {
            preference = preferenceScreen.Q(str);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException(MessageFormatter.format("Preference object with key ", str, " is not a PreferenceScreen"));
            }
        }
        PreferenceScreen preferenceScreen2 = (PreferenceScreen) preference;
        PreferenceGroup currentScreen = preferenceManager.g;
        boolean screenChanged = true;
        // Only a different screen replaces the current one; the same screen leaves everything
        // untouched.
        if (preferenceScreen2 != currentScreen) {
            if (currentScreen != null) {
                currentScreen.C();
            }
            preferenceManager.g = preferenceScreen2;
        } else {
            screenChanged = false;
        }
        if (screenChanged && preferenceScreen2 != null) {
            h0_3 = true;
            // Message 1 is sent only if none is already queued, so repeated calls never stack
            // duplicates.
            if (i0 && !k0.hasMessages(1)) {
                k0.obtainMessage(1).sendToTarget();
            }
        }
        SharedPreferences sharedPreferences = androidx.preference.e_2.a(h());
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(Intrinsics.stringPlus("v1.6.0328375 (18)", "\nAudio preview powered by Spotify "));
        // italic text starts right after the 17-character version label
        int italicStart = StringSearch.indexOf(spannableStringBuilder, "v1.6.0328375 (18)", 0, false, 6) + 17;
        // StyleSpan(2) is Typeface.ITALIC, and 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableStringBuilder.setSpan(new StyleSpan(2), italicStart, spannableStringBuilder.length(), 33);
        Preference versionPreference = b(StringResolver.resolve(R.string.key_settings_version));
        if (versionPreference != null) {
            versionPreference.M(spannableStringBuilder);
        }
        Preference partnerPreference = b(StringResolver.resolve(R.string.key_short_video_partner));
        if (partnerPreference != null) {
            // The partner entry is shown only on API 22 and above.
            boolean visible = Build.VERSION.SDK_INT >= 22;
            if (partnerPreference.F != visible) {
                partnerPreference.F = visible;
                Preference.c_2 changeListener = partnerPreference.P;
                if (changeListener != null) {
                    androidx.preference.c_2 adapter = (androidx.preference.c_2) changeListener;
                    // Removing before posting leaves at most one pending post of the same
                    // runnable.
                    adapter.g.removeCallbacks(adapter.h);
                    adapter.g.post(adapter.h);
                }
            }
            String title = Intrinsics.stringPlus(StringResolver.resolve(R.string.short_video_partner), " ");
            // The title keeps its trailing space unstyled. For a title "X " (length 2), the icon
            // span covers 2..8, exactly the appended "  hot ".
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(Intrinsics.stringPlus(title, "  hot "));
            spannableStringBuilder2.setSpan(new IconSpan(h0(), R.drawable.ic_tag_new_hot), title.length(), spannableStringBuilder2.length(), 33);
            partnerPreference.N(spannableStringBuilder2);
            partnerPreference.o = new TypedCallback(this);
        }
        Preference feedbackPreference = b(StringResolver.resolve(R.string.key_settings_feed_back));
        if (feedbackPreference != null) {
            feedbackPreference.o = new ActionDispatcher(this);
        }
        // The key must map to a SwitchPreference, or this cast throws.
        SwitchPreference switchPreference = (SwitchPreference) b(StringResolver.resolve(R.string.key_enable_floating_bubble));
        if (switchPreference != null) {
            // Shown as checked only when the setting is on and overlay permission is granted. The
            // stored setting is not changed here.
            boolean bubbleEnabled = BubblePrefs.isFloatingBubbleEnabled();
            if (bubbleEnabled) {
                Context preferenceContext = switchPreference.j_3;
                Intrinsics.checkNotNullExpressionValue(preferenceContext, "context");
                if (!OverlayPermissionChecker.hasOverlayPermission(preferenceContext)) {
                    bubbleEnabled = false;
                }
            }
            switchPreference.Q(bubbleEnabled);
            switchPreference.n = new BubbleToggleListener(switchPreference, this);
        }
        SwitchPreference switchPreference2 = (SwitchPreference) b(StringResolver.resolve(R.string.key_enable_notification));
        if (switchPreference2 != null) {
            NotificationToggleListener notificationToggleListener = NotificationToggleListener.INSTANCE;
            switchPreference2.n = notificationToggleListener;
        }
    }
}
