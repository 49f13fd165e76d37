/*
 * Handler registered on a CompoundButton that passes each checked-state change to the owning
 * ShortVideoPartnerItemLayout's checkedListener field, which is read at call time, so replacing
 * that field takes effect without registering again.
 */
package ui;

import android.widget.CompoundButton;

import com.draritix.tiktok.tikmatch.page.videopartner.widget.ShortVideoPartnerItemLayout;

import kotlin.jvm.functions.Function1;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ShortVideoPartnerItemLayout owner;

    public CheckedChangeListener(ShortVideoPartnerItemLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ShortVideoPartnerItemLayout owner = this.owner;
        // The owner is checked on every call, so a null owner throws before the listener is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        // Forwards the new checked state to the layout's listener, if one is set.
        Function1 checkedListener = owner.checkedListener;
        if (checkedListener != null) {
            checkedListener.invoke(isChecked);
        }
    }
}
