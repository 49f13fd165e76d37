package layoututil;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.k_2;

import ui.bars.f_2;
import ui.bars.g_2;

import hf.Lazy;

import t.e_2;

public final class EdgeInsetsKt {
    /**
     * Top padding grows by e_2.d(), and a fixed height grows by the same amount so the content
     * area keeps its size.
     */
    public static final void applyTopInset(View view) {
        Lazy lazy = cf.b_2.a_5;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + e_2.d(), view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int height = layoutParams.height;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT and cannot take added pixels. The adjustment
        // is posted to run later instead.
        if (height == -1 || height == -2) {
            view.post(new cf.a_2(view, layoutParams));
        } else {
            layoutParams.height = height + e_2.d();
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds the same default config that StateRegistry.stateFor returns for an unknown owner.
     */
    public static final g_2 createInsetFlow(k_2 fragment) {
        bf.b_2 config = new bf.b_2(false, null, false, null, 15);
        bf.a_2 firstBackground = config.b_4;
        firstBackground.a = Integer.MIN_VALUE;
        firstBackground.c = -1;
        firstBackground.b_4 = -1;
        bf.a_2 secondBackground = config.d;
        secondBackground.a = Integer.MIN_VALUE;
        secondBackground.c = -1;
        secondBackground.b_4 = -1;
        config.a = true;
        config.c = false;
        return new f_2(fragment, config, null);
    }
}
