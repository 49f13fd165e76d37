/*
 * Publishes the merged list to historyLive, which the fragment observes.
 */
package app.history

import app.history.items.HistoryItem

suspend fun loadDataPostCoroutine(viewModel: HistoryViewModel, items: List<HistoryItem>) {
    viewModel.historyLive.value = items
}
