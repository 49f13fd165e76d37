// Stand-in for Firebase Performance's PerfSession proto (firebase-perf is not served).
package mc;

public class k_2 {
    public final String sessionId;

    public k_2(String sessionId) {
        this.sessionId = sessionId;
    }
}
