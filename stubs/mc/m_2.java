// Stand-in for Firebase Performance's TraceMetric proto and its builder (firebase-perf is not
// served), with the members perf.metrics.TraceMetricMapper calls.
package mc;

import com.google.protobuf.MapFieldLite;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class m_2 {
    public String name;
    public long clientStartTimeUs;
    public long durationUs;
    public final Map<String, Long> counters = new LinkedHashMap<>();
    public final List<m_2> subtraces = new ArrayList<>();
    public final MapFieldLite<String, String> customAttributes = MapFieldLite.<String, String>emptyMapField().mutableCopy();
    public final List<k_2> perfSessions = new ArrayList<>();

    /** newBuilder */
    public static b_2 U() {
        return new b_2();
    }

    /** addSubtraces */
    public static void E(m_2 message, m_2 subtrace) {
        message.subtraces.add(subtrace);
    }

    /** The mutable custom attributes map. */
    public static Object G(m_2 message) {
        return message.customAttributes;
    }

    /** addAllPerfSessions */
    public static void I(m_2 message, List<k_2> sessions) {
        message.perfSessions.addAll(sessions);
    }

    public static class b_2 {
        /** The message being built. */
        public final m_2 k = new m_2();

        /** The message is not shared until n(), so there is nothing to copy before a write. */
        public void p() {
        }

        public b_2 x(String name) {
            k.name = name;
            return this;
        }

        public b_2 v(long clientStartTimeUs) {
            k.clientStartTimeUs = clientStartTimeUs;
            return this;
        }

        public b_2 w(long durationUs) {
            k.durationUs = durationUs;
            return this;
        }

        public b_2 t(String counter, long count) {
            k.counters.put(counter, count);
            return this;
        }

        public m_2 n() {
            return k;
        }
    }
}
