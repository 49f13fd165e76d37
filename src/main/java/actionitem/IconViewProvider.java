package actionitem;

import android.widget.ImageView;

import com.draritix.tiktok.tikmatch.R;
import com.draritix.tiktok.tikmatch.page.audiodetail.widget.AudioDetailActionItemLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Looks up the icon of an action row, once its layout is inflated.
 */
public final class IconViewProvider extends Lambda implements Function0 {
    public final AudioDetailActionItemLayout owner;

    public IconViewProvider(AudioDetailActionItemLayout owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return (ImageView) this.owner.findViewById(R.id.icon_view);
    }
}
