/*
 * Builds the history list from banner items followed by database tracks, publishes it through
 * contextScope, then observes latest songs through uiScope.
 */
package app.history

import androidx.fragment.app.FragmentActivity
import app.history.items.AudioTrackItem
import app.history.items.HistoryBannerItem
import app.history.items.HistoryItem
import app.utils.contextScope
import app.utils.uiScope
import app.preferences.tasks.FlowUtils
import com.draritix.tiktok.tikmatch.db.AppDataBase

suspend fun loadDataCoroutine(viewModel: HistoryViewModel, activity: FragmentActivity) {
    // When the awaited flag is true, HistoryBannerItem entries are dropped from bannerItems, so
    // only other banners lead the list.
    val consent = FlowUtils.awaitBoolean()
    if (consent) {
        viewModel.bannerItems.removeAll { it is HistoryBannerItem }
    }

    val merged = ArrayList<HistoryItem>()
    merged.addAll(viewModel.bannerItems)

    val recent = AppDataBase.getInstance().songMetadataDao().getOlderThan(Long.MAX_VALUE)
    // A non-empty result replaces songItems entirely, which the delete receiver later edits; an
    // empty result leaves songItems untouched and uses emptySongItems.value instead.
    val songs = if (recent.isNotEmpty()) {
        viewModel.songItems.clear()
        viewModel.songItems.addAll(recent)
        val songsFiltered = viewModel.songItems
        val songsMapped = ArrayList<HistoryItem>(songsFiltered.size)
        for (element in songsFiltered) {
            songsMapped.add(AudioTrackItem(element))
        }
        songsMapped
    } else {
        viewModel.emptySongItems.value
    }
    merged.addAll(songs)

    contextScope { loadDataPostCoroutine(viewModel, merged) }
    uiScope { loadDataObserveCoroutine(viewModel, activity) }
}
