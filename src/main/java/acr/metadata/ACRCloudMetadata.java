/*
 * Holds the top-level recognition response, which Gson fills from the JSON keys metadata,
 * result_type, cost_time and status. Callers reach the matched songs through getMetadata and the
 * outcome through getStatus. resultType and costTime have no getter, so they show up only in
 * equality, hashing and the string form.
 */
package acr.metadata;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ACRCloudMetadata {
    /**
     * Every field is a nullable wrapper, because Gson leaves a field null when its key is absent
     * from the response.
     */
    @SerializedName("metadata")
    private Metadata metadata;

    @SerializedName("result_type")
    private Long resultType;

    @SerializedName("cost_time")
    private Double costTime;

    @SerializedName("status")
    private Status status;

    public final Metadata getMetadata() {
        return this.metadata;
    }

    public final Status getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ACRCloudMetadata)) {
            return false;
        }
        ACRCloudMetadata other = (ACRCloudMetadata) o;
        if (!Intrinsics.areEqual(metadata, other.metadata)) {
            return false;
        }
        if (!Intrinsics.areEqual(resultType, other.resultType)) {
            return false;
        }
        if (!Intrinsics.areEqual(costTime, other.costTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, other.status)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Metadata metadata = this.metadata;
        // Folds each field's hash in declaration order, using 0 for null and multiplying by 31
        // between steps; with every field null the result is 0.
        int i = (metadata == null ? 0 : metadata.hashCode()) * 31;
        Long resultType = this.resultType;
        int i1 = (i + (resultType == null ? 0 : resultType.hashCode())) * 31;
        Double costTime = this.costTime;
        int i2 = (i1 + (costTime == null ? 0 : costTime.hashCode())) * 31;
        Status status = this.status;
        return i2 + (status != null ? status.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ACRCloudMetadata(metadata=" + this.metadata + ", resultType=" + this.resultType + ", costTime=" + this.costTime + ", status=" + this.status + ')';
    }
}
