package song.recognition;

import intrinsics.Intrinsics;
import java.util.Objects;

public final class TokenResponse {
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any two TokenResponse instances compare equal. Only identity, type and non-null are
        // checked.
        if (!(o instanceof TokenResponse)) {
            return false;
        }
        Objects.requireNonNull((TokenResponse) o);
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public String toString() {
        return "TokenResponse(data=null, time=0)";
    }
}
