/*
 * Attaches contentObserver to latestSongsLive's current value, bound to the activity's lifecycle.
 */
package app.history

import androidx.fragment.app.FragmentActivity

suspend fun loadDataObserveCoroutine(viewModel: HistoryViewModel, activity: FragmentActivity) {
    viewModel.latestSongsLive.value.observe(activity, viewModel.contentObserver)
}
