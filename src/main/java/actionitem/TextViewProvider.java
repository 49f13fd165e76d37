package actionitem;

import android.widget.TextView;

import com.draritix.tiktok.tikmatch.R;
import com.draritix.tiktok.tikmatch.page.audiodetail.widget.AudioDetailActionItemLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Looks up the label of an action row, once its layout is inflated.
 */
public final class TextViewProvider extends Lambda implements Function0 {
    public final AudioDetailActionItemLayout owner;

    public TextViewProvider(AudioDetailActionItemLayout owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return (TextView) this.owner.findViewById(R.id.title_view);
    }
}
