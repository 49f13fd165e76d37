package song.storage

/**
 * Lets Kotlin callers build a SongMetadata with named arguments; the fields left out start empty,
 * as with the no-argument constructor.
 */
fun SongMetadata(
    title: String? = null,
    artist: String? = null,
    album: String? = null,
    duration: Long? = null,
    playOffsetMs: Long? = null,
    artUrl: String? = null,
    artThumbUrl: String? = null,
    spotifyId: String? = null,
    deezerId: String? = null,
    youtubeId: String? = null,
    itunesId: String? = null,
    createTime: Long = 0,
    updateTime: Long = 0,
) = SongMetadata(
    0, title, artist, album, null, duration, playOffsetMs, artUrl, artThumbUrl, spotifyId, deezerId,
    youtubeId, itunesId, null, null, null, null, null, null, null, createTime, updateTime
)
