package com.draritix.tiktok.tikmatch.page.main;

import android.os.Bundle;
import android.view.ViewGroup;

import base.BaseActivity;

import callbacks.PresenterCallback;
import callbacks.SheetCallback;

import com.draritix.tiktok.tikmatch.R;

import app.utils.CoroutineScopeUtilsKt;

import df.b_2$a;

import h.f_2;

import hf.c_2;

import mainpage.MainPresenter;
import mainpage.RootPresenter;
import mainpage.SheetPresenter;

import res.ResUtils;

import rf.a_2;

import sf.i_2;

/**
 * @description: 主页
 */
public final class MainActivity extends BaseActivity {
    
    public final c_2 rootViewLazy;
    public MainPresenter presenter;
    public SheetPresenter sheetPresenter;
    
    public final ViewGroup getRootView() {
        Object value = this.rootViewLazy.getValue();
        return (ViewGroup) value;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before getRootView is first called, because its lazy lookup runs
        // findViewById.
        this.setContentView(R.layout.activity_main);
        bf.b_2 config = new bf.b_2(false, null, false, null, 15);
        bf.a_2 background = config.b_4;
        background.a = Integer.MIN_VALUE;
        background.c = -1;
        background.b_4 = -1;
        bf.a_2 secondBackground = config.d;
        secondBackground.a = Integer.MIN_VALUE;
        secondBackground.c = -1;
        secondBackground.b_4 = -1;
        config.a = true;
        config.c = false;
        c_2 stateRegistry = f_2.f(b_2$a.k);
        int homeBg = ResUtils.getColor(R.color.home_bg, null, 1);
        // This is the same object as background above, so it replaces the value set at the first
        // assignment to a with the home color.
        bf.a_2 homeBackground = config.b_4;
        homeBackground.b_4 = -1;
        homeBackground.c = -1;
        homeBackground.a = homeBg;
        cf.b_2.j(this);
        n3.c_2.i(this, ((af.b_2) stateRegistry.getValue()).l(this).c, config.c);
        cf.b_2.m(this, config);
        cf.b_2.d(this);
        cf.b_2.b(this);
        ViewGroup rootView = this.getRootView();
        PresenterCallback presenterCallback = new PresenterCallback(this);
        // The three presenters all share the same root view.
        this.presenter = new MainPresenter(rootView, presenterCallback);
        ViewGroup sheetRootView = this.getRootView();
        SheetCallback sheetCallback = new SheetCallback(this);
        this.sheetPresenter = new SheetPresenter(this, sheetRootView, sheetCallback);
        ViewGroup extraRootView = this.getRootView();
        // The RootPresenter is not stored anywhere.
        new RootPresenter(extraRootView);
        // The launch task runs 100 ms after onCreate instead of inline.
        CoroutineScopeUtilsKt.uiDelay(100L, new OnCreateCoroutine(null));
    }
    
    public MainActivity() {
    
        final class RootViewLookup extends i_2 implements a_2 {
            
            RootViewLookup() {
                super(0);
            }
            
            @Override
            public Object c() {
                return (ViewGroup) MainActivity.this.findViewById(R.id.root_view);
            }
        }
        
        // The lookup is deferred until the first getRootView call, which happens after
        // setContentView.
        this.rootViewLazy = f_2.f(new RootViewLookup());
    }
}
