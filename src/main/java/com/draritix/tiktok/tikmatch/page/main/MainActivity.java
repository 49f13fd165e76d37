/*
 * Main screen. onCreate sets the main layout, builds a bar configuration and applies it through
 * the bar styler, then creates tab switch, sheet and recognize button presenters on the same root
 * view, and finally schedules OnCreateCoroutine on the UI scope after a 100 ms delay. The root
 * view is looked up lazily, so it resolves only once the layout has been set.
 */
package com.draritix.tiktok.tikmatch.page.main;

import android.os.Bundle;
import android.view.ViewGroup;

import base.BaseActivity;

import bars.PresenterConfig;
import bars.SlotConfig;

import callbacks.PresenterCallback;
import callbacks.SheetCallback;

import com.draritix.tiktok.tikmatch.R;

import app.utils.CoroutineScopeUtilsKt;

import ge.RecognizeButtonPresenter;
import ge.TabSwitchPresenter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import layoututil.StateRegistry;

import mainpage.SheetPresenter;

import res.ResUtils;

import ui.bars.ActivityBarStyler;

/**
 * @description: 主页
 */
public final class MainActivity extends BaseActivity {
    
    /**
     * Resolved on the first getRootView call; calling that before setContentView would make
     * findViewById return null, and that null would be cached.
     */
    public final Lazy rootViewLazy;
    public TabSwitchPresenter presenter;
    public SheetPresenter sheetPresenter;
    
    public final ViewGroup getRootView() {
        return (ViewGroup) this.rootViewLazy.getValue();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // Both bar slots then have their color set to Integer.MIN_VALUE and their colorRes and
        // drawableRes set to -1.
        PresenterConfig config = new PresenterConfig(false, null, false, null, 15);
        SlotConfig statusBar = config.statusBar;
        statusBar.color = Integer.MIN_VALUE;
        statusBar.colorRes = -1;
        statusBar.drawableRes = -1;
        SlotConfig navigationBar = config.navigationBar;
        navigationBar.color = Integer.MIN_VALUE;
        navigationBar.colorRes = -1;
        navigationBar.drawableRes = -1;
        // These two flags are read later: fitWindow through updateNavigationBar, and light as the
        // last argument to setLightFlags.
        config.fitWindow = true;
        config.light = false;
        // The registry is wrapped in an already initialised Lazy and read once, to fetch the light
        // state stored for this activity.
        Lazy stateRegistry = LazyKt.lazyOf(StateRegistry.Companion.INSTANCE);
        int homeBg = ResUtils.getColor(R.color.home_bg, null, 1);
        // This is the same object as statusBar above, so the home color replaces the values set
        // there.
        SlotConfig homeStatusBar = config.statusBar;
        homeStatusBar.drawableRes = -1;
        homeStatusBar.colorRes = -1;
        homeStatusBar.color = homeBg;
        ActivityBarStyler.init(this);
        ActivityBarStyler.setLightFlags(this, ((StateRegistry) stateRegistry.getValue()).stateFor(this).light, config.light);
        ActivityBarStyler.updateNavigationBar(this, config);
        ActivityBarStyler.defaultStatusBar(this);
        ActivityBarStyler.addObserver(this);
        // This first call to getRootView runs the lazy lookup, which is safe now because
        // setContentView has already run.
        ViewGroup rootView = this.getRootView();
        PresenterCallback presenterCallback = new PresenterCallback(this);
        // Both stored presenters get callbacks that hold this activity.
        this.presenter = new TabSwitchPresenter(rootView, presenterCallback);
        ViewGroup sheetRootView = this.getRootView();
        SheetCallback sheetCallback = new SheetCallback(this);
        this.sheetPresenter = new SheetPresenter(this, sheetRootView, sheetCallback);
        ViewGroup extraRootView = this.getRootView();
        // The RecognizeButtonPresenter is not stored anywhere.
        new RecognizeButtonPresenter(extraRootView);
        // The null argument is the coroutine's completion continuation, which OnCreateCoroutine
        // passes to its superclass.
        CoroutineScopeUtilsKt.uiDelay(100L, new OnCreateCoroutine(null));
    }
    
    /**
     * Only prepares the lazy root view lookup, because no views exist at construction time.
     */
    public MainActivity() {
    
        final class RootViewLookup extends Lambda implements Function0 {
            
            RootViewLookup() {
                super(0);
            }
            
            @Override
            public Object invoke() {
                // Runs once, against whatever content view is set at the moment of the first
                // getRootView call.
                return (ViewGroup) MainActivity.this.findViewById(R.id.root_view);
            }
        }
        
        this.rootViewLazy = LazyKt.lazy(new RootViewLookup());
    }
}
