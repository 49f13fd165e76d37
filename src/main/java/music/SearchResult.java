/*
 * Carries one search hit as Gson fills it from JSON, each field bound by @SerializedName to a key
 * of the same name. Boxed types let a key missing from the reply stay null instead of becoming
 * zero or false. Getters expose only six fields: the 100-size artwork URL, the artist, collection
 * and track names, the track id and the track length. toString, hashCode and equals each walk the
 * same 31 fields in the same order, so any field added must be added to all three to keep them in
 * step.
 */
package music;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResult {
    @SerializedName("wrapperType")
    private String wrapperType;
    @SerializedName("kind")
    private String kind;
    @SerializedName("artistId")
    private Integer artistId;
    @SerializedName("collectionId")
    private Integer collectionId;
    /**
     * Unlike artistId and collectionId, the track id is held as a String, so getTrackId returns
     * text and equals compares it as text.
     */
    @SerializedName("trackId")
    private String trackId;
    @SerializedName("artistName")
    private String artistName;
    @SerializedName("collectionName")
    private String collectionName;
    @SerializedName("trackName")
    private String trackName;
    @SerializedName("collectionCensoredName")
    private String collectionCensoredName;
    @SerializedName("trackCensoredName")
    private String trackCensoredName;
    @SerializedName("artistViewUrl")
    private String artistViewUrl;
    @SerializedName("collectionViewUrl")
    private String collectionViewUrl;
    @SerializedName("trackViewUrl")
    private String trackViewUrl;
    @SerializedName("previewUrl")
    private String previewUrl;
    @SerializedName("artworkUrl30")
    private String artworkUrl30;
    @SerializedName("artworkUrl60")
    private String artworkUrl60;
    @SerializedName("artworkUrl100")
    private String artworkUrl100;
    /**
     * Prices are Double, and equals compares them with Double.equals, so 0.0 and -0.0 differ while
     * NaN matches NaN.
     */
    @SerializedName("collectionPrice")
    private Double collectionPrice;
    @SerializedName("trackPrice")
    private Double trackPrice;
    @SerializedName("releaseDate")
    private String releaseDate;
    @SerializedName("collectionExplicitness")
    private String collectionExplicitness;
    @SerializedName("trackExplicitness")
    private String trackExplicitness;
    @SerializedName("discCount")
    private Integer discCount;
    @SerializedName("discNumber")
    private Integer discNumber;
    @SerializedName("trackCount")
    private Integer trackCount;
    @SerializedName("trackNumber")
    private Integer trackNumber;
    /**
     * Track length in milliseconds, held as a Long so lengths past the int limit of about 24.8
     * days still fit, e.g. 215000 is 3 minutes 35 seconds.
     */
    @SerializedName("trackTimeMillis")
    private Long trackTimeMillis;
    @SerializedName("country")
    private String country;
    @SerializedName("currency")
    private String currency;
    @SerializedName("primaryGenreName")
    private String primaryGenreName;
    /**
     * Boxed, so a missing flag stays null; toString prints it as null and hashCode counts it as 0.
     */
    @SerializedName("isStreamable")
    private Boolean isStreamable;

    /**
     * Like the getters below, returns the raw field, which is null when the reply lacked that key,
     * so callers must check before use.
     */
    public final String getArtworkUrl100() {
        return this.artworkUrl100;
    }

    public final String getArtistName() {
        return this.artistName;
    }

    public final String getCollectionName() {
        return this.collectionName;
    }

    public final String getTrackName() {
        return this.trackName;
    }

    public final String getTrackId() {
        return this.trackId;
    }

    /**
     * Unboxing a null result into a primitive long throws NullPointerException, so callers need a
     * null check first.
     */
    public final Long getTrackTimeMillis() {
        return this.trackTimeMillis;
    }

    @Override
    public String toString() {
        // Writes every field as name=value in the order hashCode and equals use;
        // StringBuilder.append writes null fields as the text null.
        StringBuilder builder = (new StringBuilder()).append("Result(artistId=").append(this.artistId).append(", artistName=").append(this.artistName).append(", artistViewUrl=").append(this.artistViewUrl).append(", artworkUrl100=").append(this.artworkUrl100).append(", artworkUrl30=").append(this.artworkUrl30).append(", artworkUrl60=").append(this.artworkUrl60).append(", collectionCensoredName=").append(this.collectionCensoredName).append(", collectionExplicitness=").append(this.collectionExplicitness).append(", collectionId=").append(this.collectionId).append(", collectionName=").append(this.collectionName).append(", collectionPrice=").append(this.collectionPrice).append(", collectionViewUrl=").append(this.collectionViewUrl).append(", country=").append(this.country).append(", currency=").append(this.currency).append(", discCount=").append(this.discCount).append(", discNumber=").append(this.discNumber).append(", isStreamable=").append(this.isStreamable).append(", kind=").append(this.kind).append(", previewUrl=").append(this.previewUrl).append(", primaryGenreName=").append(this.primaryGenreName).append(", releaseDate=").append(this.releaseDate).append(", trackCensoredName=").append(this.trackCensoredName).append(", trackCount=").append(this.trackCount).append(", trackExplicitness=").append(this.trackExplicitness).append(", trackId=").append(this.trackId).append(", trackName=").append(this.trackName).append(", trackNumber=").append(this.trackNumber).append(", trackPrice=").append(this.trackPrice).append(", trackTimeMillis=").append(this.trackTimeMillis).append(", trackViewUrl=").append(this.trackViewUrl).append(", wrapperType=").append(this.wrapperType).append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        Integer id = this.artistId;
        // Starts from artistId's hash, or 0 when it is null; each later field is added and the sum
        // is multiplied by 31 before the next field.
        int hash = (id != null ? id.hashCode() : 0) * 31;
        String text = this.artistName;
        // Worked example: artistId 7 gives 7*31 = 217, and artistName "A" (hash 65) then gives
        // (217+65)*31 = 8742.
        int result = (hash + (text != null ? text.hashCode() : 0)) * 31;
        text = this.artistViewUrl;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.artworkUrl100;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.artworkUrl30;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.artworkUrl60;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.collectionCensoredName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.collectionExplicitness;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Integer number = this.collectionId;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        text = this.collectionName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Double price = this.collectionPrice;
        // Double.hashCode folds the value's bit pattern, so prices that Double.equals treats as
        // equal also hash alike.
        result = (result + (price != null ? price.hashCode() : 0)) * 31;
        text = this.collectionViewUrl;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.country;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.currency;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        number = this.discCount;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        number = this.discNumber;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        Boolean flag = this.isStreamable;
        result = (result + (flag != null ? flag.hashCode() : 0)) * 31;
        text = this.kind;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.previewUrl;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.primaryGenreName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.releaseDate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.trackCensoredName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        number = this.trackCount;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        text = this.trackExplicitness;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.trackId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.trackName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        number = this.trackNumber;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        price = this.trackPrice;
        result = (result + (price != null ? price.hashCode() : 0)) * 31;
        Long millis = this.trackTimeMillis;
        // Long.hashCode folds the high 32 bits into the low ones, so a small length like 215000
        // hashes to 215000 itself.
        result = (result + (millis != null ? millis.hashCode() : 0)) * 31;
        text = this.trackViewUrl;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.wrapperType;
        // The last field is added without a further multiply by 31; int overflow along the way
        // wraps around, which keeps the result well defined.
        result = result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals( Object   obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SearchResult)) {
            return false;
        } else {
            SearchResult other = (SearchResult)obj;
            // Each step uses null-aware equality: two nulls match, null against a value does not,
            // and otherwise the values' own equals decides. The first mismatch returns false and
            // skips the remaining fields.
            if (!Intrinsics.areEqual(this.artistId, other.artistId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.artistName, other.artistName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.artistViewUrl, other.artistViewUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.artworkUrl100, other.artworkUrl100)) {
                return false;
            } else if (!Intrinsics.areEqual(this.artworkUrl30, other.artworkUrl30)) {
                return false;
            } else if (!Intrinsics.areEqual(this.artworkUrl60, other.artworkUrl60)) {
                return false;
            } else if (!Intrinsics.areEqual(this.collectionCensoredName, other.collectionCensoredName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.collectionExplicitness, other.collectionExplicitness)) {
                return false;
            } else if (!Intrinsics.areEqual(this.collectionId, other.collectionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.collectionName, other.collectionName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.collectionPrice, other.collectionPrice)) {
                return false;
            } else if (!Intrinsics.areEqual(this.collectionViewUrl, other.collectionViewUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.country, other.country)) {
                return false;
            } else if (!Intrinsics.areEqual(this.currency, other.currency)) {
                return false;
            } else if (!Intrinsics.areEqual(this.discCount, other.discCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.discNumber, other.discNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isStreamable, other.isStreamable)) {
                return false;
            } else if (!Intrinsics.areEqual(this.kind, other.kind)) {
                return false;
            } else if (!Intrinsics.areEqual(this.previewUrl, other.previewUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.primaryGenreName, other.primaryGenreName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.releaseDate, other.releaseDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trackCensoredName, other.trackCensoredName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trackCount, other.trackCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trackExplicitness, other.trackExplicitness)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trackId, other.trackId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trackName, other.trackName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trackNumber, other.trackNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trackPrice, other.trackPrice)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trackTimeMillis, other.trackTimeMillis)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trackViewUrl, other.trackViewUrl)) {
                return false;
            } else {
                // Reaching this point means the other 30 fields matched, so true needs wrapperType
                // to match as well.
                if (!Intrinsics.areEqual(this.wrapperType, other.wrapperType)) {
                    return false;
                }
                return true;
            }
        }
    }

}
