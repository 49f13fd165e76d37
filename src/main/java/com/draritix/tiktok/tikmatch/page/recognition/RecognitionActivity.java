/*
 * Hosts the song recognition screen, entered through a shared-element container transform from the
 * launching button. `onCreate` sets up the window transitions, styles the system bars, builds a
 * `RecognitionUi` and raises the static `recognitionActive` flag. `onStop` stops the shared
 * `AcrRecognizeManager`, clears the flag and finishes, so leaving the screen always ends it.
 * `onDestroy` then takes the UI's volume, stop and result listeners out of the manager's static
 * listener lists. `Companion.start` launches the screen, with a scene transition only when a
 * button is given.
 */
package com.draritix.tiktok.tikmatch.page.recognition;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;
import android.view.Window;

import bars.PresenterConfig;
import bars.SlotConfig;

import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.draritix.tiktok.tikmatch.R;

import song.storage.SongMetadata;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import recognition.RecognitionUi;

import song.recognition.AcrRecognizeManager;
import song.recognition.ActionRefMatcher;
import song.recognition.ResultListenerMatcher;
import song.recognition.VolumeListenerMatcher;

import base.BaseActivity;

import ui.bars.ActivityBarStyler;

import transition.TransitionHelper;

public final class RecognitionActivity extends BaseActivity {
    
    public static final Companion companion = new Companion();

    /**
     * Static, so other code can tell whether a recognition screen is up: true from the end of
     * `onCreate` until `onStop`.
     */
    public static boolean recognitionActive;
    public RecognitionUi contentPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before content is added, so this comes before
        // `super.onCreate` and `setContentView`.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        getWindow().setAllowEnterTransitionOverlap(true);
        // Holds the enter transition until `startPostponedEnterTransition` below, after the layout
        // and all transitions have been set.
        postponeEnterTransition();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recognition);
        // Configure the system bars for this screen
        PresenterConfig config = new PresenterConfig(false, null, false, null, 15);
        SlotConfig statusBar = config.statusBar;
        statusBar.color = Integer.MIN_VALUE;
        statusBar.colorRes = -1;
        statusBar.drawableRes = -1;
        SlotConfig navigationBar = config.navigationBar;
        navigationBar.color = Integer.MIN_VALUE;
        navigationBar.colorRes = -1;
        navigationBar.drawableRes = -1;
        config.fitWindow = true;
        config.light = false;
        ActivityBarStyler styler = new ActivityBarStyler(this, config, null);
        styler.config.fitWindow = false;
        styler.color(0);
        styler.applyStatusBar();
        
        // This name must equal the one `Companion.start` gives the source button; otherwise the
        // shared element has no match here.
        findViewById(R.id.action_button).setTransitionName("shared_element_end_root");

        getWindow().setEnterTransition(new Fade());
        getWindow().setExitTransition(new Fade());
        // Enter and return each get their own transition from `TransitionHelper`, told apart by
        // the boolean.
        getWindow().setSharedElementEnterTransition(TransitionHelper.createTransition(this, true));
        getWindow().setSharedElementReturnTransition(TransitionHelper.createTransition(this, false));

        startPostponedEnterTransition();

        // Each listener field of this object is removed by reference in `onDestroy`, so the same
        // instance must stay in this field.
        contentPresenter = new RecognitionUi(this);
        recognitionActive = true;
    }

    @Override
    public void onDestroy() {
        // Detach this screen's listeners from the recognizer
        RecognitionUi contentPresenter = this.contentPresenter;
        Function1<Double, Unit> volumeListener = contentPresenter.scaleListener;
        // The manager's lists are static, so without these removals they would keep the destroyed
        // screen's listeners and keep invoking them. Each matcher selects the entries tied to one
        // listener.
        CollectionsKt.removeAll(AcrRecognizeManager.volumeListeners, new VolumeListenerMatcher(volumeListener));
        Function0<Unit> actionListener = contentPresenter.resetScaleAction;
        CollectionsKt.removeAll(AcrRecognizeManager.stopListeners, new ActionRefMatcher(actionListener));
        Function2<SongMetadata, Integer, Unit> resultListener = contentPresenter.stateObserver;
        CollectionsKt.removeAll(AcrRecognizeManager.resultListeners, new ResultListenerMatcher(resultListener));
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Recognition is stopped whenever the screen is no longer visible.
        AcrRecognizeManager.instance.stop();
        recognitionActive = false;
        // Finishing here means the screen is never resumed after being backgrounded, and
        // `onDestroy` follows to remove the listeners.
        finish();
    }

    public final static class Companion {
        private Companion() {}

        /**
         * A null button gives a plain launch without a shared element.
         */
        public final void start(Context context, View button) {
            
            Intent intent = new Intent(context, RecognitionActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            if (button == null) {
                context.startActivity(intent);
            } else {
                button.setTransitionName("shared_element_end_root");
                // The cast requires `context` to be an Activity whenever a button is passed;
                // otherwise it throws `ClassCastException`.
                ActivityOptions o = ActivityOptions.makeSceneTransitionAnimation((Activity)context, button, "shared_element_end_root");         
                context.startActivity(intent, o.toBundle());
            }
        }
    }
}
