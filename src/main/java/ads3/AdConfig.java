/*
 * Value type that pairs an id with an ad-choices placement number. Equality, hashing and the text
 * form all use both fields. The constructor takes a defaults mask, and the mask value 2 decides
 * whether the given placement is kept.
 */
package ads3;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfig {
    public final String id;
    public final int adChoicesPlacement;

    public AdConfig(String id, int placement, int defaults) {
        // Bit 2 of the defaults mask means no placement was given, so 1 is used.
        int resolvedPlacement = (defaults & 2) != 0 ? 1 : placement;
        this.id = id;
        this.adChoicesPlacement = resolvedPlacement;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdConfig)) {
            return false;
        }
        AdConfig adConfig = (AdConfig) obj;
        return Intrinsics.areEqual(this.id, adConfig.id) && this.adChoicesPlacement == adConfig.adChoicesPlacement;
    }

    public int hashCode() {
        // Uses the same two fields as equals, so equal configs hash alike.
        return (this.id.hashCode() * 31) + this.adChoicesPlacement;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("AdConfig(id=");
        sb.append(this.id);
        sb.append(", adChoicesPlacement=");
        sb.append(this.adChoicesPlacement);
        sb.append(')');
        return sb.toString();
    }
}
