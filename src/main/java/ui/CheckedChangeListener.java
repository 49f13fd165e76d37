package ui;

import android.widget.CompoundButton;

import com.draritix.tiktok.tikmatch.page.videopartner.widget.ShortVideoPartnerItemLayout;

import rf.l_2;

/**
 * Passes checked changes from the switch to the owning layout; the listener is read on each
 * change, so one set later still takes effect.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ShortVideoPartnerItemLayout owner;

    public CheckedChangeListener(ShortVideoPartnerItemLayout shortVideoPartnerItemLayout) {
        this.owner = shortVideoPartnerItemLayout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean z) {
        ShortVideoPartnerItemLayout owner = this.owner;
        u2.b_2.e(owner, "this$0");
        // Forwards the new checked state to the layout's listener, if one is set.
        l_2 checkedListener = owner.checkedListener;
        if (checkedListener != null) {
            checkedListener.a(z);
        }
    }
}
