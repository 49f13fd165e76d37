/*
 * Sets loadingLive to true before publishing the new list, and the fragment observes both.
 */
package app.history

import app.history.items.HistoryItem

suspend fun onNewSongUpdateCoroutine(viewModel: HistoryViewModel, items: List<HistoryItem>) {
    viewModel.loadingLive.value = true
    viewModel.historyLive.value = items
}
