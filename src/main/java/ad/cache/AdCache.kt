package ad.cache

import java.util.concurrent.ConcurrentHashMap

/** Native ads loaded ahead of use, by unit id; AdMergeLoader takes them out. */
object AdCache {
    @JvmField
    val cache: MutableMap<String, CachedAd> = ConcurrentHashMap()

    /** Loads an ad for each id that has none cached. */
    fun preload(unitIds: List<String>) {
        for (id in unitIds) {
            if (!cache.containsKey(id)) {
                AdLoader.loadAd(id) { ad ->
                    if (ad != null) {
                        cache[id] = CachedAd(System.currentTimeMillis(), ad)
                    }
                }
            }
        }
    }
}
