/*
 * Replaces historyLive's value with the list left after a track deletion.
 */
package app.history

import app.history.items.HistoryItem

suspend fun onDeleteUpdateCoroutine(viewModel: HistoryViewModel, items: List<HistoryItem>) {
    viewModel.historyLive.value = items
}
