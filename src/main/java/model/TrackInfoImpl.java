/*
 * Immutable value object for a track's eight properties, built from a Builder whose public fields
 * are assigned before build. toBuilder copies the properties back for a modified copy. equals
 * accepts any TrackInfo and compares through its getters.
 */
package model;

import java.util.Objects;

/**
 * Value implementation of {@link TrackInfo}: equal when every property is equal.
 */
public final class TrackInfoImpl extends TrackInfo {
    public final String title;
    public final String artist;
    public final String album;
    public final String coverUrl;
    public final TrackMedia source;
    public final int duration;
    /**
     * A nested session value; its own equals decides whether two tracks' sessions match.
     */
    public final Session session;
    public final String trackId;

    /**
     * Takes a snapshot of the builder's fields; referenced objects are shared, not copied.
     */
    public TrackInfoImpl(Builder b) {
        this.title = b.title;
        this.artist = b.artist;
        this.album = b.album;
        this.coverUrl = b.coverUrl;
        this.source = b.source;
        this.duration = b.duration;
        this.session = b.session;
        this.trackId = b.trackId;
    }

    @Override public String getTitle() { return title; }
    @Override public String getArtist() { return artist; }
    @Override public String getAlbum() { return album; }
    @Override public String getCoverUrl() { return coverUrl; }
    @Override public TrackMedia getSource() { return source; }
    @Override public int getDuration() { return duration; }
    @Override public Session getSession() { return session; }
    @Override public String getTrackId() { return trackId; }

    /** A builder holding a copy of every property. */
    @Override
    public TrackInfoBuilder toBuilder() {
        // A fresh builder, so editing it leaves this track unchanged.
        Builder b = new Builder();
        b.title = title;
        b.artist = artist;
        b.album = album;
        b.coverUrl = coverUrl;
        b.source = source;
        b.duration = duration;
        b.session = session;
        b.trackId = trackId;
        return b;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is open to any TrackInfo implementation, not only to this class.
        if (!(o instanceof TrackInfo)) {
            return false;
        }
        TrackInfo that = (TrackInfo) o;
        // Every reference property is compared so that nulls are tolerated; duration is compared
        // as an int.
        return Objects.equals(title, that.getTitle()) && Objects.equals(artist, that.getArtist())
                && Objects.equals(album, that.getAlbum()) && Objects.equals(coverUrl, that.getCoverUrl())
                && Objects.equals(source, that.getSource()) && duration == that.getDuration()
                && Objects.equals(session, that.getSession()) && Objects.equals(trackId, that.getTrackId());
    }

    @Override
    public int hashCode() {
        // Hashes the same eight properties that equals compares.
        return Objects.hash(title, artist, album, coverUrl, source, duration, session, trackId);
    }

    /** Builder whose properties are set by assigning its fields. */
    public static final class Builder extends TrackInfoBuilder {
        public String title;
        public String artist;
        public String album;
        public String coverUrl;
        public TrackMedia source;
        /**
         * If left unset, duration is 0 and the reference fields are null.
         */
        public int duration;
        public Session session;
        public String trackId;

        @Override
        public TrackInfo build() {
            // Each call creates a new instance, so one builder can produce several tracks.
            return new TrackInfoImpl(this);
        }
    }
}
