/*
 * Holds the outcome part of a recognition response, parsed by Gson from the keys version, msg and
 * code. Only code has a getter; version and msg appear in equality, hashing and toString. Equality
 * compares all three with null-aware checks, and hashing folds them in the same order with 31 as
 * the multiplier.
 */
package acr.metadata;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Status {
    @SerializedName("version")
    private String version;
    @SerializedName("msg")
    private String msg;
    /**
     * Boxed, so a missing code key leaves null, which callers must tell apart from any numeric
     * code.
     */
    @SerializedName("code")
    private Integer code;

    public final Integer getCode() {
        return this.code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Status)) {
            return false;
        }
        Status other = (Status) o;
        if (!Intrinsics.areEqual(version, other.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(msg, other.msg)) {
            return false;
        }
        if (!Intrinsics.areEqual(code, other.code)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String version = this.version;
        int i = (version == null ? 0 : version.hashCode()) * 31;
        String msg = this.msg;
        int i1 = (i + (msg == null ? 0 : msg.hashCode())) * 31;
        Integer code = this.code;
        return i1 + (code != null ? code.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Status(version=" + this.version + ", msg=" + this.msg + ", code=" + this.code + ')';
    }
}
