/*
 * A clickable, focusable frame showing one icon and one text label. Its constructor reads the
 * text, icon resource and icon tint from XML attributes, inflates the item layout into itself, and
 * then pushes those values into the two child views. Those views are fetched through lazy
 * providers, and the constructor reads them only after inflation.
 */
package com.draritix.tiktok.tikmatch.page.audiodetail.widget;

import actionitem.IconViewProvider;
import actionitem.TextViewProvider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.LazyKt;

import com.draritix.tiktok.tikmatch.R;

import kotlin.Lazy;

public final class AudioDetailActionItemLayout extends FrameLayout {
    
    public final Lazy iconViewLazy = LazyKt.lazy(new IconViewProvider(this));
    public final Lazy textViewLazy = LazyKt.lazy(new TextViewProvider(this));
    
    public String text;
    public int iconResId;
    public int iconColor;
    
    public AudioDetailActionItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        
        // All attribute values are copied into fields before the recycle below, because a
        // TypedArray must not be read after it is recycled.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AudioDetailActionItemLayout);
        
        String text = array.getString(R.styleable.AudioDetailActionItemLayout_text);
        // A missing text attribute becomes an empty string, so the label is blanked instead of
        // receiving null.
        if (text == null) {
            text = "";
        }
        
        this.text = text;
        // 0 is the default for both a missing icon and a missing tint.
        this.iconResId = array.getResourceId(R.styleable.AudioDetailActionItemLayout_icon, 0);
        this.iconColor = array.getColor(R.styleable.AudioDetailActionItemLayout_iconTint, 0);
        array.recycle();
        
        // Inflating with this as the parent attaches the layout's children to this frame, so the
        // icon and text views exist before they are filled below.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_audio_detail_action_item, this);
        
        setClickable(true);
        setFocusable(true);
        
        getTextView().setText(this.text);
        getIconView().setImageResource(this.iconResId);
        // A tint of 0, whether missing or fully transparent, adds no colour filter, so the
        // drawable keeps its own colours.
        if (this.iconColor != 0) {
            getIconView().setColorFilter(this.iconColor);
        }
    }
    
    private ImageView getIconView() {
        return (ImageView) this.iconViewLazy.getValue();
    }
    
    private TextView getTextView() {
        return (TextView) this.textViewLazy.getValue();
    }
}
