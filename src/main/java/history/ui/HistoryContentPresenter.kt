/*
 * Builds a two-column grid list for history items and pushes model updates into it. Construction
 * attaches the adapter, the grid layout manager and a spacing decoration to the recycler view
 * found under parent. render then submits items and scrolls as the model asks. The span size
 * lookup is given this presenter.
 */
package history.ui

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ScrollToTopRunnable
import com.draritix.tiktok.tikmatch.R
import com.draritix.tiktok.tikmatch.util.ContextUtils
import com.draritix.tiktok.tikmatch.util.DimenUtils
import com.draritix.tiktok.tikmatch.page.history.model.HistoryContentModel
import history.HistoryAdapter
import wave.anim.SpacingItemDecoration

class HistoryContentPresenter(val parent: ViewGroup) {
    private val activity by lazy { ContextUtils.getActivity(parent) as AppCompatActivity }
    /**
     * The !! makes a missing recycler_view fail at construction, because init reads this property.
     */
    val recyclerView by lazy { parent.findViewById<RecyclerView>(R.id.recycler_view)!! }
    val adapter by lazy { HistoryAdapter() }
    /**
     * Declared above init, so it is already set when init adds the decoration; initializers and
     * init blocks run in declaration order.
     */
    private val padding = DimenUtils.getDimensionPixelSize(R.dimen.activity_padding)
    private val layoutManager: GridLayoutManager by lazy {
        GridLayoutManager(activity, 2).apply {
            spanSizeLookup = SongSpanSizeLookup(this@HistoryContentPresenter)
        }
    }

    init {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(SpacingItemDecoration(padding))
    }

    /** The callers' name for [render]. */
    fun update(model: HistoryContentModel) = render(model)

    fun render(model: HistoryContentModel) {
        // A null items list leaves the current list untouched. The scroll to top is posted, so it
        // runs on a later main-thread pass after this call returns.
        model.items?.let {
            adapter.submitList(it)
            recyclerView.post(ScrollToTopRunnable(this))
        }
        // Any non-null selection, whatever its value, jumps to position 0 at once.
        model.selected?.let {
            recyclerView.scrollToPosition(0)
        }
    }
}
