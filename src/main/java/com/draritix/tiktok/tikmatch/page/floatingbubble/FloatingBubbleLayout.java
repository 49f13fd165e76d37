/*
 * Floating bubble view whose icon and wave react to song recognition. On attach it registers its
 * volume, start and stop callbacks as weak references in the recognition manager's static lists,
 * adds its result callback through a UI-scope task, sizes and colours the wave, and starts the
 * animation at once if recognition is already running. On detach it removes all four callbacks
 * again by matching the same instances. The static helpers take a layout as an argument and reach
 * its lazily found views, scaling them with volume and resetting scale, visibility and tint.
 */
package com.draritix.tiktok.tikmatch.page.floatingbubble;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import anim.ColorAnimator;

import kotlinx.coroutines.Dispatchers;

import bubble.BubbleViewSupplier;
import bubble.IconColorUpdater;
import bubble.IconWrapperSupplier;
import bubble.ResultCallback;
import bubble.ScaleUpdateListener;
import bubble.VolumeCallback;

import com.draritix.tiktok.tikmatch.R;
import com.draritix.tiktok.tikmatch.widget.RecognitionWaveView;

import app.utils.CoroutineScopeUtilsKt;

import com.draritix.tiktok.tikmatch.util.DimenUtils;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.Lazy;
import kotlin.Unit;

import song.storage.SongMetadata;

import kotlin.collections.CollectionsKt;

import java.lang.ref.WeakReference;

import sd.ViewClickListener;

import song.recognition.AcrRecognizeManager;
import song.recognition.AddResultListenerTask;
import song.recognition.ResultListenerMatcher;
import song.recognition.ActionRefMatcher;
import song.recognition.UnitRefMatcher;
import song.recognition.VolumeListenerMatcher;

import res.ResUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import views.ViewAnimations;

/**
 * @description: 浮窗的主布局
 */
public final class FloatingBubbleLayout extends FrameLayout {
    
    public static final int visibleFlag = View.VISIBLE;
    
    /**
     * The wave, icon wrapper and icon background views are each resolved once, on first use.
     */
    public final Lazy waveViewLazy = LazyKt.lazy(new BubbleViewSupplier(this, 2));
    
    public final Lazy iconWrapperLazy = LazyKt.lazy(new IconWrapperSupplier(this, 0));
    public final Lazy iconBackgroundLazy = LazyKt.lazy(new BubbleViewSupplier(this, 0));
    
    /**
     * Listeners live in final fields so they stay strongly reachable while the view exists, since
     * the manager keeps only weak references, and so detach can match the very instances
     * registered on attach.
     */
    public final Function1<Double, Unit> volumeListener = new VolumeCallback(this);
    public final Function0<Unit> startListener;
    public final Function0<Unit> stopListener;
    public final Function2<SongMetadata, Integer, Unit> colorListener;
    
    private ImageView getIconBackground() {
        return (ImageView) this.iconBackgroundLazy.getValue();
    }
    
    private View getIconWrapper() {
        return (View) this.iconWrapperLazy.getValue();
    }
    
    private RecognitionWaveView getWaveView() {
        return (RecognitionWaveView) this.waveViewLazy.getValue();
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only weak references go into the manager's static lists, so those lists by themselves do
        // not keep the bubble alive.
        AcrRecognizeManager.volumeListeners.add(new WeakReference<>(this.volumeListener));
        AcrRecognizeManager.stopListeners.add(new WeakReference<>(this.stopListener));
        AcrRecognizeManager.startListeners.add(new WeakReference<>(this.startListener));
        // Unlike the other three, the result listener is added by a task on the UI scope; detach
        // still removes it straight from resultListeners.
        CoroutineScopeUtilsKt.uiScope(new AddResultListenerTask(this.colorListener, null));
        RecognitionWaveView waveView = getWaveView();
        // The wave starts at the icon's edge and spans 1.55 icon sizes: a 40 px icon gives a
        // centre radius of 20 and a wave width of 62.
        waveView.setCenterRadius(DimenUtils.getDimensionPixelSize(R.dimen.window_bubble_icon_size) / 2);
        waveView.setWaveCount(3);
        waveView.setWaveColor(ResUtils.getColor(R.color.gray_ef, null, 1));
        waveView.setWaveWidth((int) (DimenUtils.getDimensionPixelSize(R.dimen.window_bubble_icon_size) * 1.55F));
        setOnClickListener(new ViewClickListener(this));
        // If recognition is already under way when the bubble appears, the animation starts now
        // instead of leaving the bubble idle.
        if (AcrRecognizeManager.recognizing) {
            startAnimation();
        }
    }
    
    /**
     * Calls setVisible on the wave, restarts its cycle, and animates the icon background's colour
     * filter from black to the secondary colour; resetScale runs the reverse colour change.
     */
    public final void startAnimation() {
        RecognitionWaveView waveView = getWaveView();
        ViewAnimations.setVisible(waveView, false, false, 3);
        getWaveView().restartWave();
        // Receives each animated colour as a Number and applies it as the icon background's colour
        // filter, reaching the private view through the static accessor.
        final class IconTintUpdate extends Lambda implements Function1 {
            
            public IconTintUpdate() {
                super(1);
            }
            
            @Override
            public Object invoke(Object value) {
                int color = ((Number) value).intValue();
                FloatingBubbleLayout.iconBackgroundOf(FloatingBubbleLayout.this).setColorFilter(color);
                return Unit.INSTANCE;
            }
        }
        ColorAnimator.animateColor(
                Color.BLACK,
                ResUtils.getColor(R.color.colorSecondary, null, 1),
                400L,
                null,
                true,
                new IconTintUpdate(),
                8
        );
    }
    
    @Override
    public void onDetachedFromWindow() {
        // Each list is searched with a matcher built from the instance registered on attach, and
        // this is done before the superclass detach runs.
        CollectionsKt.removeAll(AcrRecognizeManager.volumeListeners, new VolumeListenerMatcher(this.volumeListener));
        CollectionsKt.removeAll(AcrRecognizeManager.stopListeners, new UnitRefMatcher(this.stopListener));
        CollectionsKt.removeAll(AcrRecognizeManager.startListeners, new ActionRefMatcher(this.startListener));
        CollectionsKt.removeAll(AcrRecognizeManager.resultListeners, new ResultListenerMatcher(this.colorListener));
        super.onDetachedFromWindow();
    }
    
    /**
     * The start, stop and result listeners are built here because they need this instance. The
     * start and stop listeners come from the same supplier classes as the lazy views, with
     * different integer arguments.
     */
    public FloatingBubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        this.startListener = (Function0) (new BubbleViewSupplier(this, 1));
        this.stopListener = (Function0) (new IconWrapperSupplier(this, 1));
        this.colorListener = new ResultCallback(this);
    }
    
    /**
     * Static accessor so the local tint lambda can reach the private icon background getter.
     */
    public static final ImageView iconBackgroundOf(FloatingBubbleLayout layout) {
        return layout.getIconBackground();
    }
    
    /**
     * Animates the view's current scale towards toScale over 90 ms, but never below 1.0: a toScale
     * of 0.61 becomes 1.0, while 1.52 is kept. It returns the already started animator.
     */
    public static final ValueAnimator animateScale(View view, float toScale) {
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{view.getScaleX(), Math.max(toScale, 1.0F)});
        animator.setDuration(90L);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addUpdateListener(new ScaleUpdateListener(view));
        animator.start();
        return animator;
    }
    
    /**
     * Undoes startAnimation: it sets the icon and wave back to scale 1, calls setVisible on the
     * wave, replaces the wave's coroutine scope, and fades the icon colour from the secondary
     * colour back to black.
     */
    public static final void resetScale(FloatingBubbleLayout layout) {
        View iconWrapper = layout.getIconWrapper();
        ViewAnimations.setScale(iconWrapper, 1.0F);
        RecognitionWaveView waveView = layout.getWaveView();
        ViewAnimations.setScale(waveView, 1.0F);
        waveView = layout.getWaveView();
        ViewAnimations.setVisible(waveView, false, false, 2);
        waveView = layout.getWaveView();
        // drop the wave's running work and give it a fresh scope
        CoroutineScopeKt.cancel(waveView.waveScope, null);
        // A cancelled scope cannot launch new work, so a fresh one on the default dispatcher takes
        // its place.
        waveView.waveScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        ColorAnimator.animateColor(
                ResUtils.getColor(R.color.colorSecondary, null, 1),
                Color.BLACK,
                400L,
                null,
                true,
                new IconColorUpdater(layout),
                8
        );
    }
    
    /**
     * For volume 0.9 the offset is 0.4, giving an icon target of 1.52 and a wave target of 1.36.
     * For volume 0.2 the targets are 0.61 and 0.73, which animateScale raises to 1.0, so any
     * volume of 0.5 or less leaves both at rest size.
     */
    public static final void applyWaveScale(FloatingBubbleLayout layout, double volume) {
        // volume is centred on 0.5; the icon reacts more strongly than the wave
        double base = 1;
        double offset = volume - 0.5F;
        View iconWrapper = layout.getIconWrapper();
        animateScale(iconWrapper, (float) (1.3F * offset + base));
        RecognitionWaveView waveView = layout.getWaveView();
        animateScale(waveView, (float) (offset * 0.9F + base));
    }
}
