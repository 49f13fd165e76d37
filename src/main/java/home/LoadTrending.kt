package home

import app.utils.contextScope
import app.utils.viewModelIOScope
import items.HomeItem
import music.chart.HotDailyQuery
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Fills the home feed from the trending chart, off the main thread. */
fun HomeViewModel.loadData() = viewModelIOScope(this) { loadTrending(this) }

/**
 * Shows the ad row and the empty song cards while the chart loads; then the chart, shaped by
 * buildTrendingList. A failed chart leaves the empty cards.
 */
suspend fun loadTrending(viewModel: HomeViewModel) {
    @Suppress("UNCHECKED_CAST")
    val loading: List<HomeItem> = viewModel.items + (viewModel.placeholders.value as List<HomeItem>)
    contextScope { viewModel.trendingLiveData.value = loading }
    val songs = HotDailyQuery().query() ?: return
    suspendCoroutineUninterceptedOrReturn<Unit> { HomeViewModel.buildTrendingList(viewModel, songs, it) }
}
