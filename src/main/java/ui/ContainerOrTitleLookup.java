package ui;

import android.widget.TextView;

import com.draritix.tiktok.tikmatch.R;
import com.draritix.tiktok.tikmatch.page.videopartner.widget.ShortVideoPartnerItemLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Looks the view up in the owning layout on every invoke() call; the container comes back as a plain
 * View and only the title is cast to TextView.
 */
public final class ContainerOrTitleLookup extends Lambda implements Function0 {
    public final int viewKind;
    public final ShortVideoPartnerItemLayout owner;

    public ContainerOrTitleLookup(ShortVideoPartnerItemLayout owner, int viewKind) {
        super(0);
        this.viewKind = viewKind;
        this.owner = owner;
    }

    // Kind 0 looks up the container, any other kind the title.
    @Override
    public Object invoke() {
        switch (viewKind) {
            case 0:
                return this.owner.findViewById(R.id.container_view);
            default:
                return (TextView) this.owner.findViewById(R.id.title_view);
        }
    }
}
