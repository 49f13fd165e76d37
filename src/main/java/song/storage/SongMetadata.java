/*
 * Holds one song's metadata as a mutable record that Gson maps through the @SerializedName keys
 * and that can be written to and read back from an Android Parcel. Most fields are strings: title,
 * artist, album, writer, per-service track ids, preview links, artwork links and artist ids. The
 * rest are a numeric id, a nullable duration and play offset, and create and update times.
 * writeToParcel and CREATOR must keep the same field order, because a parcel carries values
 * without names. Equality looks only at the id, title, artist, artwork links and creation time, so
 * records that differ in other fields still compare equal.
 */
package song.storage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/***
 * audio metadata
 */
public final class SongMetadata implements Parcelable {

    /**
     * A primitive long, so a record built with the no-argument constructor, or with mask bit 1
     * set, has id 0 rather than null.
     */
    @SerializedName("id")
    private long songId;

    /**
     * Used by equals, hashCode, getTitleWithArtist and toString, all of which accept null here.
     */
    @SerializedName("title")
    private String title;

    @SerializedName("artist")
    private String artist;

    @SerializedName("album")
    private String album;

    @SerializedName("writer")
    private String writer;

    /**
     * A boxed Long so that an unknown duration can stay null; the parcel stores a presence flag
     * before it.
     */
    @SerializedName("duration")
    private Long duration;

    /**
     * Nullable like duration, and parcelled the same way with its own presence flag.
     */
    @SerializedName("playOffsetMs")
    private Long playOffsetMs;

    /**
     * Both artwork links take part in equals but not in hashCode.
     */
    @SerializedName("artUrl")
    private String artUrl;

    @SerializedName("artThumbUrl")
    private String artThumbUrl;

    @SerializedName("spotifyId")
    private String spotifyId;

    @SerializedName("deezerId")
    private String deezerId;

    @SerializedName("youtubeId")
    private String youtubeId;

    @SerializedName("itunesId")
    private String itunesId;

    @SerializedName("deezerPreview")
    private String deezerPreview;

    @SerializedName("spotifyPreview")
    private String spotifyPreview;

    @SerializedName("itunesPreview")
    private String itunesPreview;

    @SerializedName("itunesOpenUrl")
    private String itunesOpenUrl;

    @SerializedName("itunesArtistId")
    private String itunesArtistId;

    @SerializedName("spotifyArtistId")
    private String spotifyArtistId;

    @SerializedName("deezerArtistId")
    private String deezerArtistId;

    /**
     * Part of both equals and hashCode; it is 0 when not supplied.
     */
    @SerializedName("createTime")
    private long createTime;

    /**
     * Not read by equals or hashCode, so refreshing it leaves a record's equality and hash
     * unchanged.
     */
    @SerializedName("updateTime")
    private long updateTime;

    public final String getAlbum() {
        return album;
    }

    public final String getArtThumbUrl() {
        return artThumbUrl;
    }

    public final String getArtUrl() {
        return artUrl;
    }

    public final String getArtist() {
        return artist;
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final String getDeezerArtistId() {
        return deezerArtistId;
    }

    public final String getDeezerId() {
        return deezerId;
    }

    public final String getDeezerPreview() {
        return deezerPreview;
    }

    public final Long getDuration() {
        return duration;
    }

    public final long getSongId() {
        return songId;
    }

    public final String getSpotifyId() {
        return spotifyId;
    }

    public final String getSpotifyPreview() {
        return spotifyPreview;
    }

    public final String getTitle() {
        return title;
    }

    public final long getUpdateTime() {
        return updateTime;
    }

    public final String getYoutubeId() {
        return youtubeId;
    }

    public final String getItunesArtistId() {
        return itunesArtistId;
    }

    public final String getSpotifyArtistId() {
        return spotifyArtistId;
    }

    public final String getItunesId() {
        return itunesId;
    }

    public final String getWriter() {
        return writer;
    }

    public final String getItunesOpenUrl() {
        return itunesOpenUrl;
    }

    public final String getItunesPreview() {
        return itunesPreview;
    }

    public final Long getPlayOffsetMs() {
        return playOffsetMs;
    }

    // setter
    public final void setArtThumbUrl(String artThumbUrl) {
        this.artThumbUrl = artThumbUrl;
    }

    public final void setArtUrl(String artUrl) {
        this.artUrl = artUrl;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setDeezerPreview(String deezerPreview) {
        this.deezerPreview = deezerPreview;
    }

    public final void setItunesId(String itunesId) {
        this.itunesId = itunesId;
    }

    public final void setSongId(long songId) {
        this.songId = songId;
    }

    public final void setItunesOpenUrl(String itunesOpenUrl) {
        this.itunesOpenUrl = itunesOpenUrl;
    }

    public final void setItunesPreview(String itunesPreview) {
        this.itunesPreview = itunesPreview;
    }

    public final void setSpotifyPreview(String spotifyPreview) {
        this.spotifyPreview = spotifyPreview;
    }

    /**
     * saveWithCurrentTime uses this to stamp the save time before writing the row.
     */
    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Joins the two strings with no separator, and Java concatenation renders null as "null", so
     * title "Hey" with no artist gives "Heynull".
     */
    public final String getTitleWithArtist() {
        return title + artist;
    }

    /**
     * 4194303 is 2^22 − 1, so all 22 mask bits are set and every argument falls back to its
     * default: id 0, null strings and Longs, and both times 0.
     */
    public SongMetadata() {
        this(0, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, 0, 0, 4194303);
    }

    /**
     * Stores every argument exactly as given, with no checks; the parcel reader uses this form, so
     * writer, the previews and the artist ids are restored there.
     */
    public SongMetadata(long songId, String title, String artist, String album, String writer,
                        Long duration, Long playOffsetMs, String artUrl, String artThumbUrl,
                        String spotifyId, String deezerId, String youtubeId, String itunesId,
                        String deezerPreview, String spotifyPreview, String itunesPreview,
                        String itunesOpenUrl, String itunesArtistId, String spotifyArtistId,
                        String deezerArtistId, long createTime, long updateTime) {
        this.songId = songId;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.writer = writer;
        this.duration = duration;
        this.playOffsetMs = playOffsetMs;
        this.artUrl = artUrl;
        this.artThumbUrl = artThumbUrl;
        this.spotifyId = spotifyId;
        this.deezerId = deezerId;
        this.youtubeId = youtubeId;
        this.itunesId = itunesId;
        this.deezerPreview = deezerPreview;
        this.spotifyPreview = spotifyPreview;
        this.itunesPreview = itunesPreview;
        this.itunesOpenUrl = itunesOpenUrl;
        this.itunesArtistId = itunesArtistId;
        this.spotifyArtistId = spotifyArtistId;
        this.deezerArtistId = deezerArtistId;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    // a set bit in mask replaces the matching argument with its default;
    // writer, the preview fields and the artist ids always start out null
    public SongMetadata(long songId, String title, String artist, String album, String writer,
                        Long duration, Long playOffsetMs, String artUrl, String artThumbUrl,
                        String spotifyId, String deezerId, String youtubeId, String itunesId,
                        String deezerPreview, String spotifyPreview, String itunesPreview,
                        String itunesOpenUrl, String itunesArtistId, String spotifyArtistId, String deezerArtistId,
                        long createTime, long updateTime, int mask) {
        // Each argument's bit is 1 shifted left by its position: songId 1, title 2, artist 4,
        // album 8, up to updateTime 2097152. For example, mask 6 clears title and artist and keeps
        // the others. Bits 16, 8192, 16384, 32768, 131072, 262144 and 524288 belong to the slots
        // that are passed null directly, so they are not tested.
        this(
                ((mask & 1) != 0 ? 0 : songId),
                ((mask & 2) != 0 ? null : title),
                ((mask & 4) != 0 ? null : artist),
                ((mask & 8) != 0 ? null : album),
                null,
                ((mask & 32) != 0 ? null : duration),
                ((mask & 64) != 0 ? null : playOffsetMs),
                ((mask & 128) != 0 ? null : artUrl),
                ((mask & 256) != 0 ? null : artThumbUrl),
                ((mask & 512) != 0 ? null : spotifyId),
                ((mask & 1024) != 0 ? null : deezerId),
                ((mask & 2048) != 0 ? null : youtubeId),
                ((mask & 4096) != 0 ? null : itunesId),
                null,
                null,
                null,
                ((mask & 65536) != 0 ? null : itunesOpenUrl),
                null,
                null,
                null,
                ((mask & 1048576) != 0 ? 0 : createTime),
                ((mask & 2097152) != 0 ? 0 : updateTime)
        );
    }

    /**
     * Returns 0 because the parcel holds only longs, ints and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal. Album, writer, duration, the service ids, the
     * previews and updateTime are not compared, so two records that differ only in those fields
     * are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other != null && other instanceof SongMetadata) {
            SongMetadata o = (SongMetadata) other;
            return songId == o.songId
                    && Intrinsics.areEqual(title, o.title)
                    && Intrinsics.areEqual(artist, o.artist)
                    && Intrinsics.areEqual(artUrl, o.artUrl)
                    && Intrinsics.areEqual(artThumbUrl, o.artThumbUrl)
                    && createTime == o.createTime;
        }
        return false;
    }

    /**
     * Worked case: createTime 4294967297 has high word 1 and low word 1, and 1 XOR 1 folds it to
     * 0. A record with null title, null artist and createTime 0 hashes to 0.
     */
    @Override
    public int hashCode() {
        // The hash is built from title, artist and createTime only, fields that equals compares.
        // The long is folded into an int by XOR-ing its high and low 32 bits.
        return (((title != null ? title.hashCode() : 0) * 31 +
                (artist != null ? artist.hashCode() : 0)) * 31 +
                (int)(createTime ^ (createTime >>> 32)));
    }

    /**
     * Prints all 22 fields, labelling songId as "id", and shows null values as "null".
     */
    @Override
    public String toString() {
        return "SongMetadata(id=" + songId + ", title=" + title + ", artist=" + artist + ", album=" + album
                + ", writer=" + writer + ", duration=" + duration + ", playOffsetMs=" +playOffsetMs + ", artUrl="
                + artUrl + ", artThumbUrl=" + artThumbUrl + ", spotifyId=" + spotifyId + ", deezerId=" + deezerId
                + ", youtubeId=" + youtubeId + ", itunesId=" + itunesId
                + ", deezerPreview=" + deezerPreview + ", spotifyPreview=" + spotifyPreview
                + ", itunesPreview=" + itunesPreview +", itunesOpenUrl=" + itunesOpenUrl
                + ", itunesArtistId=" + itunesArtistId + ", spotifyArtistId=" + spotifyArtistId
                + ", deezerArtistId=" + deezerArtistId
                + ", createTime=" + createTime
                + ", updateTime=" + updateTime
                + ')';
    }

    /**
     * Reads values in the same order that writeToParcel writes them: the id, four strings, two
     * flagged Longs, thirteen strings and two longs. Java evaluates constructor arguments left to
     * right, which keeps each read matched to its parameter. When a flag is 0 no long follows, so
     * reading one would shift every later field.
     */
    public static final Creator<SongMetadata> CREATOR = new Creator<SongMetadata>() {
        public SongMetadata createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            return new SongMetadata(
                    in.readLong(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? null : in.readLong(),
                    in.readInt() == 0 ? null : in.readLong(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readLong(),
                    in.readLong()
            );
        }

        // Gives Parcel a typed array of the requested size with every slot null.
        public SongMetadata[] newArray(int size) {
            return new SongMetadata[size];
        }
    };

    /**
     * Any new or reordered field must be changed here and in CREATOR together; flags is not read.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(songId);
        out.writeString(title);
        out.writeString(artist);
        out.writeString(album);
        out.writeString(writer);
        // Writes only a 0 for null, or a 1 followed by the value, so a reader can tell null apart
        // from a stored 0.
        if (duration == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(duration);
        }
        if (playOffsetMs == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(playOffsetMs);
        }
        out.writeString(artUrl);
        out.writeString(artThumbUrl);
        out.writeString(spotifyId);
        out.writeString(deezerId);
        out.writeString(youtubeId);
        out.writeString(itunesId);
        out.writeString(deezerPreview);
        out.writeString(spotifyPreview);
        out.writeString(itunesPreview);
        out.writeString(itunesOpenUrl);
        out.writeString(itunesArtistId);
        out.writeString(spotifyArtistId);
        out.writeString(deezerArtistId);
        out.writeLong(createTime);
        out.writeLong(updateTime);
    }
}
