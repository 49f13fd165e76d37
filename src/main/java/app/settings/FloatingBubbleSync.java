/*
 * Acts as a zero-argument callback that, each time it is invoked, sets the held switch's checked
 * state to whether OverlayPermissionChecker reports the overlay permission as granted for the
 * switch's context. The switch therefore follows the actual permission rather than a stored value.
 */
package app.settings;

import android.content.Context;

import androidx.preference.SwitchPreference;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import permission.OverlayPermissionChecker;

import kotlin.jvm.internal.Lambda;

public final class FloatingBubbleSync extends Lambda<Object> implements Function0<Object> {
    public final SwitchPreference preference;

    public FloatingBubbleSync(SwitchPreference switchPreference) {
        super(0);
        this.preference = switchPreference;
    }

    @Override
    public Object invoke() {
        SwitchPreference switchPreference = this.preference;
        Context context = switchPreference.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        switchPreference.setChecked(OverlayPermissionChecker.isGranted(context));
        return Unit.INSTANCE;
    }
}
