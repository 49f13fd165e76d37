// Stand-in for an ExoPlayer internal that the served library keeps to itself (an analytics listener and its event time); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package sessions;

public interface SessionState {
    void refresh();

    class Entry {
        public final long realtimeMs;

        public Entry(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
