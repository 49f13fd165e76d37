package errors;

import android.util.Log;

/**
 * Reports a caught error to the log instead of throwing it. Callers use the defaulted-argument
 * form report(error, false, 2): the flag and the mask carry no further behaviour here.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error, boolean fatal, int mask) {
        Log.e("ErrorReporter", String.valueOf(error.getMessage()), error);
    }
}
