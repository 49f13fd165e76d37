package app.settings;

import android.content.Context;

import androidx.preference.SwitchPreference;

import base.Unit;

import checks.Intrinsics;

import functions.Function0;

import overlay.OverlayPermissionChecker;

import runtime.Lambda;

/**
 * Keeps the switch in line with overlay permission: checked exactly when the permission is
 * currently granted, regardless of the stored bubble setting.
 */
public final class FloatingBubbleSync extends Lambda implements Function0<Object> {
    public final SwitchPreference $preference;

    public FloatingBubbleSync(SwitchPreference switchPreference) {
        super(0);
        this.$preference = switchPreference;
    }

    @Override // functions.Function0
    public Object invoke() {
        SwitchPreference switchPreference = this.$preference;
        Context context = switchPreference.j_3;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The switch state is recomputed from permission on every call.
        switchPreference.Q(OverlayPermissionChecker.hasOverlayPermission(context));
        return Unit.INSTANCE;
    }
}
