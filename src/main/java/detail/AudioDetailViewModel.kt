package detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.draritix.tiktok.tikmatch.db.AppDataBase
import song.storage.SongMetadata

/**
 * The song of the detail screen: the one handed over in the intent, else the row with this id.
 */
class AudioDetailViewModel : ViewModel() {
    var id: Long = 0
    var current: SongMetadata? = null
    val result = MutableLiveData<SongMetadata?>()

    suspend fun loadAudioDetail() {
        result.postValue(current ?: AppDataBase.getInstance().songMetadataDao().getById(id))
    }
}
