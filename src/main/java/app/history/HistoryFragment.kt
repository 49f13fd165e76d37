/*
 * Shows the history list. onCreateView inflates the layout into rootView. onViewCreated then
 * styles the status bar, builds the presenter on that root, gets the activity-scoped
 * HistoryViewModel, starts loading, and observes historyLive and loadingLive. A local receiver for
 * "AUDIO_DELETE_ACTION" removes the deleted track from the view model and republishes the list as
 * banners followed by tracks.
 */
package app.history

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.history.items.AudioTrackItem
import app.history.items.HistoryItem
import app.utils.viewModelIOScope
import app.utils.ioScope
import app.listeners.ActionDispatcher
import app.listeners.TypedCallback
import com.draritix.tiktok.tikmatch.R
import history.ui.HistoryContentPresenter
import layoututil.applyTopInset
import layoututil.createInsetFlow
import androidx.lifecycle.ViewModelProvider

class HistoryFragment : Fragment() {

    private lateinit var rootView: ViewGroup
    /**
     * Public and lateinit, so it is only usable after onViewCreated has run.
     */
    lateinit var contentPresenter: HistoryContentPresenter
    /**
     * The receiver reads this field, so it must be assigned before registration, or a broadcast
     * would hit an uninitialized lateinit.
     */
    private lateinit var viewModel: HistoryViewModel

    // Drops a deleted track from the list and republishes the history items
    private inner class AudioDeleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent returns early. A missing "id" extra becomes 0L and is passed to
            // AudioIdFilter unchanged.
            val audioId = intent?.getLongExtra("id", 0L) ?: return
            val vm = viewModel
            vm.songItems.removeAll(AudioIdFilter(audioId))
            // The order matches loadDataCoroutine: one banner and three songs, after one deletion,
            // become one banner plus two AudioTrackItems.
            val list = ArrayList<HistoryItem>()
            list.addAll(vm.bannerItems)
            val songs = vm.songItems
            val mapped = ArrayList<HistoryItem>(songs.size)
            for (item in songs) {
                mapped.add(AudioTrackItem(item))
            }
            list.addAll(mapped)
            ioScope { onDeleteCoroutine(vm, list) }
        }
    }
    private val audioDeleteReceiver = AudioDeleteReceiver()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val insetFlow = createInsetFlow()
        val barParams = insetFlow.config
        barParams.fitWindow = false
        barParams.light = true
        insetFlow.color(Color.WHITE)

        insetFlow.applyStatusBar()
        rootView.applyTopInset()
        contentPresenter = HistoryContentPresenter(rootView)

        val activity = requireActivity()
        // Scoping to the activity keeps the same view model across recreations of this fragment's
        // view.
        val viewModel = ViewModelProvider(activity).get(HistoryViewModel::class.java)
        // Observers use viewLifecycleOwner, so they detach when the view is destroyed, while
        // loading runs in the view model's scope.
        viewModelIOScope(viewModel) { loadDataCoroutine(viewModel, activity) }
        viewModel.historyLive.observe(viewLifecycleOwner, TypedCallback(this))
        viewModel.loadingLive.observe(viewLifecycleOwner, ActionDispatcher(this))
        this.viewModel = viewModel
        // A recreated view registers again, so the earlier registration is dropped first.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(audioDeleteReceiver)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(audioDeleteReceiver, IntentFilter("AUDIO_DELETE_ACTION"))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(audioDeleteReceiver)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // rootView is kept because onViewCreated needs it, and attachToRoot is false because the
        // fragment manager attaches the view.
        rootView = inflater.inflate(R.layout.fragment_history, container, false) as ViewGroup
        return rootView
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}
