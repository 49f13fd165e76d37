package app.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.history.items.HistoryBannerItem
import app.history.items.HistoryItem
import app.history.items.HistoryTitleItem
import app.listeners.TypedCallback
import com.draritix.tiktok.tikmatch.R
import com.draritix.tiktok.tikmatch.db.AppDataBase
import helpers.StringResolver
import song.storage.SongMetadata

/**
 * The History tab's state, scoped to the activity: the rows above the songs (title and banner ad),
 * the songs shown, the list the adapter gets, and the latest-song query that brings new matches in.
 */
class HistoryViewModel : ViewModel() {

    @JvmField
    val bannerItems: MutableList<HistoryItem> =
        mutableListOf(HistoryTitleItem(StringResolver.resolve(R.string.tab_history)), HistoryBannerItem())

    @JvmField
    val songItems: MutableList<SongMetadata> = ArrayList()

    @JvmField
    val historyLive = MutableLiveData<List<HistoryItem>>()

    val loadingLive = MutableLiveData<Boolean>()

    /**
     * What follows the banner rows while there are no songs: the empty-song placeholder.
     */
    val emptySongItems: Lazy<List<HistoryItem>> = lazy {
        listOf(object : HistoryItem() {
            override fun getType() = 3
        })
    }

    val latestSongsLive: Lazy<LiveData<List<SongMetadata>>> = lazy { AppDataBase.getInstance().songMetadataDao().latest }

    val contentObserver = TypedCallback(this)
}
