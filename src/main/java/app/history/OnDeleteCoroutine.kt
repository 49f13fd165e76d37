/*
 * Hands the list left after a deletion to onDeleteUpdateCoroutine inside contextScope.
 */
package app.history

import app.history.items.HistoryItem
import app.utils.contextScope

suspend fun onDeleteCoroutine(viewModel: HistoryViewModel, items: List<HistoryItem>) {
    contextScope { onDeleteUpdateCoroutine(viewModel, items) }
}
