/*
 * Keeps at most one loaded interstitial. loadInterstitial fills ad asynchronously, and
 * showIfLoaded shows that ad and then drops it, so a loaded ad is shown at most once.
 */
package com.draritix.tiktok.tikmatch.page.audiodetail

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * One interstitial of the given ad unit: loaded on request, shown once if it has loaded by then.
 */
class AdFactory(private val context: Context, private val adUnitId: String) {
    private var ad: InterstitialAd? = null

    fun loadInterstitial() {
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(loaded: InterstitialAd) {
                ad = loaded
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // After a failed load there is nothing to show, and a later showIfLoaded does
                // nothing.
                ad = null
            }
        })
    }

    fun showIfLoaded(activity: Activity) {
        ad?.show(activity)
        // Cleared whether or not an ad was shown, so each show needs a new loadInterstitial first.
        ad = null
    }
}
