/*
 * Declares an empty final subtype of MusicEndpoint that adds no fields or methods.
 */
package music;

public final class LastFmEndpoint extends MusicEndpoint {}
