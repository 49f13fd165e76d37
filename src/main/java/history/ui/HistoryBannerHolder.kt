/*
 * A list view holder that inflates a native ad layout and hands its load callback to a
 * NativeAdBinder built from this holder and that view. The progress bar and view model are
 * resolved lazily on first access.
 */
package history.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryViewModel
import com.draritix.ads.admob.adview.AdmobNativeAdView
import com.draritix.tiktok.tikmatch.R
import com.draritix.tiktok.tikmatch.util.ContextUtils

class HistoryBannerHolder(@JvmField val parent: ViewGroup) : RecyclerView.ViewHolder(parent) {
    /**
     * Searched for under parent, which is also the view passed to ViewHolder, not under the
     * inflated ad view.
     */
    private val progressBar by lazy { parent.findViewById<View>(R.id.progress_bar) }
    val viewModel by lazy {
        val activity = ContextUtils.getActivity(parent)
        // Casting throws if parent's context does not lead to a FragmentActivity, and the model is
        // scoped to that activity.
        ViewModelProvider(activity as FragmentActivity).get(HistoryViewModel::class.java)
    }

    init {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.ad_history_banner_config,
            parent, false
        ) as AdmobNativeAdView

        view.adLoadCallbackListener = NativeAdBinder(this, view)
    }

}
