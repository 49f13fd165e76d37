/*
 * Rebuilds, for each key flagged in a snapshot, the matching session entry into a new SparseArray
 * in key order, then asks the session state to refresh. Two constructors fill first and second
 * with differently typed objects.
 */
package app.listeners;

import android.util.SparseArray;

import com.google.android.exoplayer2.util.Assertions;
import common.IntKeys;
import mapping.Mapper;
import media.MediaRepository;
import sessions.SessionManager;
import sessions.SessionState;

import java.util.Objects;

public final class SparseRemapCallback implements common.Loader.Callback, remapping.Remapper.Callback {
    public final Object first;
    public final Object second;

    /**
     * Casts first to SessionManager, so it works only on instances from the first constructor, and
     * listener must be a SessionState.
     */
    @Override
    public void onReady(Object listener, IntKeys snapshot) {
        SessionManager manager = (SessionManager) this.first;
        MediaRepository repository = (MediaRepository) this.second;
        SessionState state = (SessionState) listener;
        SparseArray<SessionState.Entry> sessions = manager.sessions;
        // Capacity matches the snapshot size, since exactly one entry is appended per flagged key.
        SparseArray remapped = new SparseArray<>(snapshot.size());
        // Every flagged key must have a session entry.
        for (int i = 0; i < snapshot.size(); i++) {
            Assertions.checkIndex(i, 0, snapshot.size());
            int keyAt = snapshot.flags.keyAt(i);
            SessionState.Entry entry = sessions.get(keyAt);
            // A missing entry throws NullPointerException here, so refresh is skipped for that
            // call.
            Objects.requireNonNull(entry);
            remapped.append(keyAt, entry);
        }
        state.refresh();
    }

    public SparseRemapCallback(SessionManager first, MediaRepository second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The parameter order is reversed from the fields: the Mapper goes into second and the String
     * into first.
     */
    public SparseRemapCallback(Mapper second, String first) {
        this.second = second;
        this.first = first;
    }
}
