package ui;

import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import com.draritix.tiktok.tikmatch.R;
import com.draritix.tiktok.tikmatch.page.videopartner.widget.ShortVideoPartnerItemLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Looks the view up in the owning layout on every invoke() call, with nothing cached; an absent id
 * gives null, and a view of another type makes the cast throw.
 */
public final class SwitchOrIconLookup extends Lambda implements Function0 {
    public final int viewKind;
    public final ShortVideoPartnerItemLayout owner;

    public SwitchOrIconLookup(ShortVideoPartnerItemLayout owner, int viewKind) {
        super(0);
        this.viewKind = viewKind;
        this.owner = owner;
    }

    // Kind 0 looks up the switch, any other kind the icon.
    @Override
    public Object invoke() {
        switch (viewKind) {
            case 0:
                return (SwitchCompat) this.owner.findViewById(R.id.checked_view);
            default:
                return (ImageView) this.owner.findViewById(R.id.icon_view);
        }
    }
}
