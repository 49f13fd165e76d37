/*
 * Builds a row from XML attributes: an icon, a title and a switch. The constructor reads the
 * attributes, inflates the row layout into itself, and only then reads the four lazily resolved
 * child views. It uses them to show the title, load the icon through Glide and set the switch. A
 * tap on the container flips the switch. setChecked runs its update through uiScope, so the switch
 * and the checked field change in one block.
 */
package com.draritix.tiktok.tikmatch.page.videopartner.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draritix.tiktok.tikmatch.R;

import kotlin.LazyKt;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import com.bumptech.glide.Glide;

import kotlin.Lazy;
import kotlin.Unit;

import sd.ViewClickListener;

import app.utils.CoroutineScopeUtilsKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import ui.CheckedChangeListener;
import ui.ContainerOrTitleLookup;
import ui.SwitchOrIconLookup;

public final class ShortVideoPartnerItemLayout extends ConstraintLayout {
    public static final int UNSET_VALUE = 0;

    /**
     * Each Lazy runs its lookup on the first getter call and returns the same view afterwards; the
     * constructor makes that first call only after inflation.
     */
    public final Lazy<View> containerView = LazyKt.lazy(new ContainerOrTitleLookup(this, 0));
    public final Lazy<ImageView> iconView = LazyKt.lazy(new SwitchOrIconLookup(this, 1));
    public final Lazy<TextView> titleView = LazyKt.lazy(new ContainerOrTitleLookup(this, 1));
    public final Lazy<SwitchCompat> checkedView = LazyKt.lazy(new SwitchOrIconLookup(this, 0));

    public String title;
    public int iconResId;
    /**
     * Set from the itemIsChecked attribute and by setChecked; isChecked returns this field, not
     * the switch.
     */
    public boolean checked;
    public Function1<? super Boolean, Unit> checkedListener;

    public ShortVideoPartnerItemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // A missing title becomes an empty string. The array is recycled once all three are read.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ShortVideoPartnerItemLayout);
        // 0 when the itemIcon attribute is absent.
        iconResId = typedArray.getResourceId(R.styleable.ShortVideoPartnerItemLayout_itemIcon, 0);
        String string = typedArray.getString(R.styleable.ShortVideoPartnerItemLayout_itemTitle);
        if (string == null) {
            string = "";
        }
        title = string;
        checked = typedArray.getBoolean(R.styleable.ShortVideoPartnerItemLayout_itemIsChecked, false);
        typedArray.recycle();

        // The two-argument inflate attaches the layout's views as children of this layout.
        LayoutInflater.from(context).inflate(R.layout.widget_short_video_partner_item, this);

        getTitleView().setText(title);
        // Glide.with(View) ties the request to the lifecycle of the view's host, so it is dropped
        // when that host is destroyed.
        Glide.with(getIconView()).load(iconResId).into(getIconView());
        getCheckedView().setChecked(checked);
        getCheckedView().setOnCheckedChangeListener(new CheckedChangeListener(this));

        // hook listeners
        getContainerView().setOnClickListener(new ViewClickListener(this));
    }

    /**
     * Flips only the switch; the checked field is not written here, so anything further depends on
     * the switch's change listener.
     */
    public static void onContainerClick(ShortVideoPartnerItemLayout layout, View view) {
        layout.getCheckedView().setChecked(!layout.getCheckedView().isChecked());
    }

    private final SwitchCompat getCheckedView() {
        return checkedView.getValue();
    }

    private final View getContainerView() {
        return containerView.getValue();
    }

    private final ImageView getIconView() {
        return iconView.getValue();
    }

    private final TextView getTitleView() {
        return titleView.getValue();
    }

    public final boolean isChecked() {
        return checked;
    }

    /**
     * Both writes happen in the block handed to uiScope, not in this call itself. The switch is
     * set first. SwitchCompat calls its change listener only when the state really changes, so
     * that listener still sees the previous value in checked.
     */
    public final void setChecked(final boolean isChecked) {
        @DebugMetadata(c = "com.draritix.tiktok.tikmatch.page.videopartner.widget.ShortVideoPartnerItemLayout$setChecked$1", f = "ShortVideoPartnerItemLayout.kt", l = {}, m = "invokeSuspend")
        final class CheckedUpdateContinuation extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
            public CheckedUpdateContinuation(Continuation<? super Unit> continuation) {
                super(1, (Continuation) continuation);
            }

            @Override
            public Object invoke(Continuation<? super Unit> continuation) {
                // Builds a fresh instance for the given continuation and runs its body at once
                // with Unit, returning Unit instead of suspending.
                CheckedUpdateContinuation update = new CheckedUpdateContinuation(continuation);
                Unit unit = Unit.INSTANCE;
                update.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the incoming result carries a failure, before any view is touched.
                ResultKt.throwOnFailure(result);
                ShortVideoPartnerItemLayout.this.getCheckedView().setChecked(isChecked);
                ShortVideoPartnerItemLayout.this.checked = isChecked;
                return Unit.INSTANCE;
            }
        }
        CoroutineScopeUtilsKt.uiScope(new CheckedUpdateContinuation(null));
    }

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    public final void setOnCheckedChangeListener(Function1<? super Boolean, Unit> listener) {
        checkedListener = listener;
    }
}
