/*
 * Holds a token payload with a numeric time and an optional expiry, and only expireAt is exposed
 * through a getter.
 */
package song.recognition;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class TokenResponse {
    private String data;

    private long time;

    private Long expireAt;

    public final Long getExpireAt() {
        return expireAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TokenResponse)) {
            return false;
        }
        TokenResponse other = (TokenResponse) o;
        // Equality, hashing and toString use data and time only, so two responses that differ just
        // in expireAt compare equal and hash alike.
        if (!Intrinsics.areEqual(data, other.data) || time != other.time) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(data, time);
    }

    @Override
    public String toString() {
        return "TokenResponse(data=" + data + ", time=" + time + ")";
    }
}
