package analytics;

import android.util.Log;

import java.util.Map;

/**
 * Records an app event with its parameters as a log line.
 */
public final class Analytics {
    public static void logEvent(String name, Map<String, ?> params) {
        Log.i("Analytics", name + " " + params);
    }

    public static void log(String name, Map<String, String> params) {
        logEvent(name, params);
    }
}
