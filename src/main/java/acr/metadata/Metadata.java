/*
 * Holds the body of a recognition result: a UTC timestamp string and the list of music matches,
 * both filled by Gson from timestamp_utc and music. Only the music list has a getter. The
 * timestamp takes part in equality, hashing and the string form.
 */
package acr.metadata;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class Metadata {

    @SerializedName("timestamp_utc")
    private String timestampUtc;

    /**
     * Null when the music key is absent, which callers must tell apart from an empty list.
     */
    @SerializedName("music")
    private List<Music> music;

    public final List<Music> getMusic() {
        return music;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Metadata)) {
            return false;
        }
        Metadata other = (Metadata) o;
        if (!Intrinsics.areEqual(timestampUtc, other.timestampUtc)) {
            return false;
        }
        if (!Intrinsics.areEqual(music, other.music)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String timestampUtc = this.timestampUtc;
        int i = (timestampUtc == null ? 0 : timestampUtc.hashCode()) * 31;
        List<Music> music = this.music;
        return i + (music != null ? music.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Metadata(timestampUTC=" + timestampUtc + ", music=" + music + ")";
    }
}
