package cache

import com.bumptech.glide.disklrucache.DiskLruCache
import com.bumptech.glide.util.Util
import java.io.File
import java.security.MessageDigest

/**
 * A size-bounded LRU cache of files under dir, one file per entry, opened on first use. Entry names
 * are hashed into keys the cache journal accepts.
 */
class DiskCache(private val maxBytes: Int, private val dir: File) {

    @JvmField
    val lruCacheLazy: Lazy<DiskLruCache> = lazy { DiskLruCache.open(dir, 1, 1, maxBytes.toLong()) }

    fun keyFor(name: String): String =
        Util.sha256BytesToHex(MessageDigest.getInstance("SHA-256").digest(name.toByteArray()))

    /**
     * The entry's file, or null when there is no entry.
     */
    fun get(name: String): File? = lruCacheLazy.value.get(keyFor(name))?.getFile(0)
}
