package ad.cache;

/**
 * A native ad loaded ahead of use, with the time it was loaded.
 */
public final class CachedAd {
    public final long loadTime;
    public final u7.b_2 ad;

    public CachedAd(long loadTime, u7.b_2 ad) {
        this.loadTime = loadTime;
        this.ad = ad;
    }
}
