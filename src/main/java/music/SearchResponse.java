/*
 * Holds a search reply as Gson fills it. The resultCount and results JSON keys map to the two
 * fields, and getResults hands the list of SearchResult entries to callers. equals and hashCode
 * use both fields, so two replies match only when the counts and the lists are both equal.
 */
package music;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class SearchResponse {
    /**
     * A primitive int, so a reply without this key leaves 0 rather than null.
     */
    @SerializedName("resultCount")
    private int resultCount;

    @SerializedName("results")
    private List<SearchResult> results;

    public final List<SearchResult> getResults() {
        return this.results;
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("Response(resultCount=");
        return builder.append(this.resultCount).append(", results=").append(this.results).append(')').toString();
    }

    @Override
    public int hashCode() {
        int count = this.resultCount;
        // Mixes the count with the list's hash, e.g. count 2 and list hash 5 give 2*31+5 = 67.
        // This calls results.hashCode(), so it needs a non-null list.
        return count * 31 + this.results.hashCode();
    }

    @Override
    public boolean equals( Object   obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SearchResponse)) {
            return false;
        } else {
            SearchResponse other = (SearchResponse)obj;
            if (this.resultCount != other.resultCount) {
                return false;
            } else if (!Intrinsics.areEqual(this.results, other.results)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
