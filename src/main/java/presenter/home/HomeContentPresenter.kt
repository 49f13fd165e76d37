package presenter.home

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.preferences.tasks.BubblePrefs
import app.utils.cpuScope
import app.utils.uiScope
import com.draritix.tiktok.tikmatch.R
import helpers.StringResolver
import helpers.findActivity
import homelist.HomeAdapter
import kotlinx.coroutines.delay
import sd.ViewClickListener
import com.draritix.tiktok.tikmatch.util.DimenUtils
import app.partner.ScreenState
import wave.anim.SpacingItemDecoration

class HomeContentPresenter(
    @JvmField val rootView: ViewGroup
) {
    /**
     * Resolved on first use. The cast throws unless findActivity returns an AppCompatActivity.
     */
    private val activity: AppCompatActivity by lazy {
        rootView.findActivity() as AppCompatActivity
    }

    private val recyclerView: RecyclerView by lazy {
        rootView.findViewById(R.id.recycler_view)!!
    }
    private val btnSettings: View by lazy {
        rootView.findViewById(R.id.btn_settings)!!
    }
    internal val floatingBubbleDisableHint: View by lazy {
        rootView.findViewById(R.id.floating_bubble_disable)!!
    }

    val adapter: HomeAdapter by lazy {
        HomeAdapter()
    }
    /**
     * Read eagerly at construction, unlike the lazy views.
     */
    private val padding: Int = DimenUtils.getDimensionPixelSize(R.dimen.activity_padding)
    private val layoutManager: GridLayoutManager by lazy {
        // Two columns. HomeSpanSizeLookup decides how many columns each item spans.
        GridLayoutManager(activity, 2).apply {
            spanSizeLookup = HomeSpanSizeLookup(this@HomeContentPresenter)
        }
    }

    /**
     * These calls force the lazy views, so rootView must already contain these ids when the
     * presenter is built.
     */
    init {
        btnSettings.setOnClickListener(ViewClickListener(this))

        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(SpacingItemDecoration(padding))
    }

    /** Shows or hides the floating-bubble hint for the current permission and setting. */
    fun updateFloatingHint() = cpuScope { FloatingHintUpdateTask(this).run() }

    suspend fun updateFloatingBubble() {
        // Turn the floating bubble setting on while the screen state holds no items
        if (ScreenState.partnerChecker.installedApps.isEmpty()) {
            BubblePrefs.prefs.edit().putBoolean(StringResolver.resolve(R.string.key_enable_floating_bubble), true).apply()
        }
        // Waits 200 ms after the preference write before the hint update and ShowFloatingBubbleTask
        // are launched.
        delay(200)
        // The hint state is computed on the CPU scope, and the view change is posted to the UI
        // scope by the task itself.
        cpuScope(block = { FloatingHintUpdateTask(presenter = this@HomeContentPresenter).run() })
        uiScope(block = { ShowFloatingBubbleTask().run() })
    }
}
