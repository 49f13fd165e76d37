package music;

/**
 * Common base of the music web endpoints (TrackInfoUrlBuilder, LastFmEndpoint).
 */
public abstract class MusicEndpoint {
}
