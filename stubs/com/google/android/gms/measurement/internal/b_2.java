// Stand-in for the Google Play services measurement library (not served to this build): the monitor
// whose loggers the uncalled copies in ads.util.AdsUtils write to.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class b_2 {
    public final Logger r = new Logger(Log.ERROR);
    public final Logger o = new Logger(Log.WARN);

    public static final class Logger {
        private final int priority;

        Logger(int priority) {
            this.priority = priority;
        }

        public void c(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void d(String message, Object arg) {
            Log.println(priority, "Measurement", message + " " + arg);
        }

        public void e(String message, Object arg1, Object arg2) {
            Log.println(priority, "Measurement", message + " " + arg1 + " " + arg2);
        }
    }
}
