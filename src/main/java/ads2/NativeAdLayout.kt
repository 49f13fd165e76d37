/*
 * Shows one AdMob native ad inside a FrameLayout by inflating a NativeAdView from a layout
 * resource and binding the ad's assets into it. The layout registers itself as the loader's
 * listener, so each loaded result replaces the current ad and is bound again. Binding happens only
 * while the layout is attached to a window. Once ten minutes have passed since the last load,
 * refreshing or regaining focus requests a new ad instead of rebinding. Exceptions from binding
 * are sent to analytics rather than thrown.
 */
package ads2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.draritix.tiktok.tikmatch.R
import ads.AdMergeLoader
import ads.AdMergeLoader.AdMergeListener
import ads.AdResult
import analytics.Analytics
import image.ImageLoadTask
import logging.ErrorLogger
import ui.setVisibility

@SuppressLint("ViewConstructor")
class NativeAdLayout(
    context: Context, val adLoader: AdMergeLoader, val layoutResId: Int, ad: NativeAd
) : FrameLayout(context), AdMergeListener {

    /**
     * The view is inflated with attachToRoot false, so init must add it explicitly; if the
     * layout's root is not a NativeAdView, the cast throws.
     */
    private val adView by lazy {
        LayoutInflater.from(context).inflate(layoutResId, this, false) as NativeAdView
    }

    var nativeAd = ad
        private set

    var attached = false
        private set

    /**
     * This starts at construction, so the ad passed in counts as fresh for ten minutes.
     */
    private var lastLoadTime = System.currentTimeMillis()

    init {
        addView(adView)
        // Registers this layout so the loader's results reach onAdLoaded and onNoAd.
        adLoader.listener = this
    }

    override fun onAdLoaded(result: AdResult) {
        lastLoadTime = System.currentTimeMillis()
        // If the loader hands back the same ad, it is kept and only rebound; a different one first
        // destroys the old ad so the replaced object is released.
        if (nativeAd != result.admobAd) {
            nativeAd.destroy()
            nativeAd = result.admobAd
        }
        // Because lastLoadTime was just reset, this binds immediately when attached; when detached
        // it does nothing, and the stored ad is bound on the next attach.
        refreshAd()
    }

    /**
     * With no ad available, the current ad and its views stay as they are.
     */
    override fun onNoAd() {
    }

    fun refreshAd() {
        if (!attached) {
            return
        }
        // A stale ad is not rebound; binding then happens through onAdLoaded once the loader
        // delivers a result.
        if (isStale()) {
            adLoader.loadAdmobAd()
        } else {
            try {
                populateAdView()
            } catch (e: Exception) {
                val exceptionName = e.javaClass.simpleName
                // A null message is logged as an empty string.
                val message = e.message ?: ""
                Analytics.log(
                    "ad_bind_exception",
                    mapOf(
                        "exception" to exceptionName,
                        "message" to message,
                    )
                )
            }
        }
    }

    fun populateAdView() {
        adView.apply {
            val iconView = findViewById<ImageView>(R.id.iconView)
            val iconWrapper = findViewById<ViewGroup>(R.id.iconWrapper)
            val bigCoverView = findViewById<ImageView>(R.id.bigCoverView)
            val bigCoverWrapper = findViewById<ImageView>(R.id.bigCoverViewWrapper)
            val titleView = findViewById<TextView>(R.id.titleView)
            val descView = findViewById<TextView>(R.id.descView)
            val starView = findViewById<RatingBar>(R.id.starView)
            val starWrapper = findViewById<View>(R.id.starViewWrapper)
            val actionTextView = findViewById<TextView>(R.id.actionTextView)
            val admobHoverActionView: View? = findViewById(R.id.admobHoverActionView)
            val adPrice: TextView? = findViewById(R.id.ad_price)
            val adStore: TextView? = findViewById(R.id.ad_store)
            val sponsoredLabelView: View? = findViewById(R.id.sponsoredLabelView)
            val mediaView: MediaView? = findViewById(R.id.mediaView)
            findViewById<View>(R.id.containerView)

            // Register the ad asset views.
            this.iconView = iconView
            imageView = bigCoverView
            headlineView = titleView
            // When the layout contains the hover view, it receives click registration in place of
            // actionTextView, which still gets the text below.
            callToActionView = admobHoverActionView ?: actionTextView
            starRatingView = starView
            advertiserView = sponsoredLabelView
            bodyView = descView
            storeView = adStore
            priceView = adPrice
            this.mediaView = mediaView

            (headlineView as? TextView)?.apply {
                text = nativeAd.headline
            }
            descView?.text = nativeAd.body
            (callToActionView as? TextView)?.apply {
                text = nativeAd.callToAction
            }

            mediaView?.apply {
                nativeAd.mediaContent?.let { setMediaContent(it) }
                setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                setVisibility()
            }
            (bodyView as? TextView)?.apply {
                text = nativeAd.body
            }
            actionTextView?.text = nativeAd.callToAction
            admobHoverActionView?.setVisibility()

            // Icon
            val icon: NativeAd.Image? = nativeAd.icon
            // A missing icon hides both the icon and its wrapper; otherwise the image load is
            // posted to the icon view's message queue.
            if (icon == null) {
                iconView?.setVisibility(false)
                iconWrapper?.setVisibility(false)
            } else {
                iconView?.setVisibility()
                iconView?.post(ImageLoadTask(iconView, icon))
            }

            // BigCover
            val coverImage: Drawable? = nativeAd.images.getOrNull(0)?.drawable
            // Only the first image is used; with an empty list, the cover and wrapper are hidden
            // and the drawable is cleared to null.
            bigCoverView?.setVisibility(coverImage != null)
            bigCoverWrapper?.setVisibility(coverImage != null)
            bigCoverView?.setImageDrawable(coverImage)

            // Price
            adPrice?.text = nativeAd.price
            adPrice?.setVisibility(!nativeAd.price.isNullOrEmpty())

            // Store
            adStore?.text = nativeAd.store
            adStore?.setVisibility(!nativeAd.store.isNullOrEmpty())

            // Rating
            val rating = nativeAd.starRating?.toFloat() ?: 0f
            // A null starRating becomes 0 and hides the stars; 4.5 shows them.
            starView?.rating = rating
            val hasRating = rating > 0
            starView?.setVisibility(hasRating)
            starWrapper?.setVisibility(hasRating)

            // This runs after every asset view is registered and filled. On IllegalStateException,
            // the view is removed from and re-added to its parent, then bound once more; a second
            // failure reaches refreshAd's catch.
            try {
                setNativeAd(nativeAd)
            } catch (e: IllegalStateException) {
                // Re-attach the ad view to its parent and bind again
                ErrorLogger.logException(e)
                (parent as? ViewGroup)?.also { parent ->
                    parent.removeView(this)
                    parent.addView(this)
                }
                setNativeAd(nativeAd)
            }

            // The whole layout is made visible only after the bind has succeeded.
            this@NativeAdLayout.setVisibility(true)
            Analytics.log("ad_bind", emptyMap())
        }
    }

    /**
     * 10*60*1000 = 600000 ms, so an ad loaded more than ten minutes ago is stale.
     */
    fun isStale()=System.currentTimeMillis() - lastLoadTime > 10*60*1000L

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This flag is set before refreshAd so that its guard passes.
        attached = true
        refreshAd()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // While detached, loaded ads are stored but not bound.
        attached = false
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // A load is requested only on gaining focus while stale; the result arrives through
        // onAdLoaded.
        if (hasWindowFocus && isStale()) {
            adLoader.loadAdmobAd()
        }
    }
}
