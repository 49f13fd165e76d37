/*
 * Models a response whose track is always null. toString prints fixed text, hashCode returns a
 * constant, and equals holds for any two LastFmResponse instances, so all instances are
 * interchangeable.
 */
package music;

import kotlin.jvm.internal.Intrinsics;

public final class LastFmResponse {

    @Override
    public String toString() {
        return "LastFmResponse(track=null)";
    }

    @Override
    public int hashCode() {
        // A constant 0 keeps hashCode consistent with equals, which treats every instance as equal
        // to every other.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LastFmResponse) {
                // The track is always null on both sides.
                if (Intrinsics.areEqual((Object) null, null)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
