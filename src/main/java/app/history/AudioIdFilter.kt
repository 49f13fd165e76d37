package app.history

import song.storage.SongMetadata

/**
 * Matches the song with the given id.
 */
class AudioIdFilter(private val id: Long) : (SongMetadata) -> Boolean {
    override fun invoke(song: SongMetadata): Boolean = song.songId == id
}
