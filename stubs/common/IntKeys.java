// Stand-in for an ExoPlayer internal that the served library keeps to itself (a set of event flags); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package common;

import android.util.SparseBooleanArray;

public final class IntKeys {
    public final SparseBooleanArray flags;

    public IntKeys(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public int size() {
        return flags.size();
    }
}
