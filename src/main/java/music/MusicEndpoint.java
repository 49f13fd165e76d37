package music;

/**
 * Common base of the music web endpoints (TrackInfoUrlBuilder, LastFmEndpoint).
 */
public abstract class MusicEndpoint {
    /** The system property that points the web services at another server, e.g. "http://127.0.0.1:8080". */
    public static final String BASE_PROPERTY = "tikmatch.web.base";

    /**
     * The address a web service URL is called at: unchanged unless the base property is set; then
     * "https://host/path?query" becomes "BASE/host/path?query".
     */
    public static String url(String url) {
        String base = System.getProperty(BASE_PROPERTY);
        if (base == null || base.isEmpty()) {
            return url;
        }
        int host = url.indexOf("://");
        return base + "/" + (host < 0 ? url : url.substring(host + 3));
    }
}
