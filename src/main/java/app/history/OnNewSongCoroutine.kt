/*
 * Hands a list containing a new song to onNewSongUpdateCoroutine inside contextScope.
 */
package app.history

import app.history.items.HistoryItem
import app.utils.contextScope

suspend fun onNewSongCoroutine(viewModel: HistoryViewModel, items: List<HistoryItem>) {
    contextScope { onNewSongUpdateCoroutine(viewModel, items) }
}
