package com.draritix.tiktok.tikmatch

import android.app.Application
import application.AppContext
import ads3.Ads
import android.content.Intent
import android.content.IntentFilter
import app.partner.ScreenStateReceiver
import com.draritix.tiktok.tikmatch.manager.SignUtils
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.draritix.tiktok.tikmatch.manager.AppLifeCycleObserver
import tracker.ActivityTracker

open class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.app = this
        registerActivityLifecycleCallbacks(ActivityTracker)
        // What lifecycle-process's own provider does at start-up (library manifests are not merged).
        ProcessLifecycleOwnerInitializer().attachInfo(this, null)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifeCycleObserver())
        SignUtils.init(this)
        Ads.init(this, null)
        // Screen on/off broadcasts reach only receivers registered at run time.
        registerReceiver(ScreenStateReceiver(), IntentFilter(Intent.ACTION_SCREEN_ON).apply { addAction(Intent.ACTION_SCREEN_OFF) })
    }
}
