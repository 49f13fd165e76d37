// Stand-in for Firebase Performance's Trace (firebase-perf is not served): a named, timed span
// with counters, subtraces, attributes and sessions, as perf.metrics.TraceMetricMapper reads it.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import perf.metrics.MetricCounter;

public class Trace {
    /** Name. */
    public String l;
    /** Start and end. */
    public Timer s;
    public Timer t;
    /** Counters by name. */
    public final Map<String, MetricCounter> o = new ConcurrentHashMap<>();
    /** Subtraces. */
    public final List<Trace> n = new ArrayList<>();
    /** Sessions the trace ran in. */
    public final List<gc.i_2> m = new ArrayList<>();

    private final Map<String, String> attributes = new ConcurrentHashMap<>();

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }
}
