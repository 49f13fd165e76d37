/*
 * Provides a process-wide logger that writes to Android Log under the tag FirebasePerformance at
 * debug, info, warning and error levels, each with a formatted variant. All output is gated by the
 * enabled flag, which starts false, so nothing is logged until it is switched on. Constructing the
 * logger also makes sure the shared SignatureProvider instance exists and keeps a reference to it.
 */
package perflog;

import android.util.Log;

import java.util.Locale;

public class PerfLogger {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed logger
     * to other threads.
     */
    public static volatile PerfLogger instance;
    public final SignatureProvider backend;
    /**
     * Every log method checks this flag; while it is false, both the message and the formatting
     * work are skipped.
     */
    public boolean enabled = false;

    public PerfLogger() {
        SignatureProvider provider;
        // Locks on the SignatureProvider class so that two loggers constructed at once do not each
        // create a provider; the read inside the same lock returns whichever one was stored.
        synchronized (SignatureProvider.class) {
            if (SignatureProvider.instance == null) {
                SignatureProvider.instance = new SignatureProvider(0);
            }
            provider = SignatureProvider.instance;
        }
        this.backend = provider;
    }

    public void debug(String message) {
        if (enabled) {
            Log.d("FirebasePerformance", message);
        }
    }

    public void debugFormat(String format, Object... args) {
        if (enabled) {
            // Formats with Locale.ENGLISH so that digits and separators do not change with the
            // device locale.
            Log.d("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }

    public void errorFormat(String format, Object... args) {
        if (enabled) {
            Log.e("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }

    public void info(String message) {
        if (enabled) {
            Log.i("FirebasePerformance", message);
        }
    }

    public void infoFormat(String format, Object... args) {
        if (enabled) {
            Log.i("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }

    public void warn(String message) {
        if (enabled) {
            Log.w("FirebasePerformance", message);
        }
    }

    public void warnFormat(String format, Object... args) {
        if (enabled) {
            Log.w("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }

    /**
     * The unsynchronized test skips locking once the logger exists, and the second test inside the
     * lock stops two racing threads from both constructing one.
     */
    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }

        return instance;
    }
}
