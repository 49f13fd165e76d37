/*
 * Holds one named entry parsed from the JSON key name. It serves both for albums and for each item
 * in artists lists, and equality and hashing use that name alone.
 */
package acr.metadata;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Album {
    @SerializedName("name")
    private String name;

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Album)) {
            return false;
        }
        Album other = (Album) o;
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Two Albums whose names are both null are equal and both hash to 0.
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public String toString() {
        return "Album(name=" + this.name + ')';
    }
}
