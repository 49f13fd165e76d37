// Stand-in for Firebase Performance's PerfSession (firebase-perf is not served): a session id and
// the step that turns a list of sessions into their protos.
package gc;

import java.util.List;

import mc.k_2;

public class i_2 {
    public final String sessionId;

    public i_2(String sessionId) {
        this.sessionId = sessionId;
    }

    /** One proto per session, in order; null for an empty list. */
    public static k_2[] b(List<i_2> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        k_2[] protos = new k_2[sessions.size()];
        for (int i = 0; i < protos.length; i++) {
            protos[i] = new k_2(sessions.get(i).sessionId);
        }
        return protos;
    }
}
