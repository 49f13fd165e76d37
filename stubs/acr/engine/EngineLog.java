// Stand-in for the recognition vendor's SDK (not served to this build): the SDK's log switch.
package acr.engine;

public final class EngineLog {
    public static boolean enabled = true;

    /** Receives the SDK's log lines while logging is enabled. */
    public interface Callback {
        void onLog(String message);
    }

    public static void log(Callback callback, String message) {
        if (enabled && callback != null) {
            callback.onLog(message);
        }
    }
}
