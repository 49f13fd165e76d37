// Stand-in for Firebase Performance's Timer (firebase-perf is not served): a point in time, in
// microseconds, as perf.metrics.TraceMetricMapper reads it.
package com.google.firebase.perf.util;

import java.util.concurrent.TimeUnit;

public class Timer {
    /** When this timer was taken, in microseconds since the epoch. */
    public long j = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());

    /** Microseconds from this timer to end. */
    public long b(Timer end) {
        return end.j - j;
    }
}
