package logging;

import android.util.Log;

/**
 * Reports an exception that was caught and handled.
 */
public final class ErrorLogger {
    public static void logException(Throwable error) {
        Log.w("ErrorLogger", error);
    }
}
