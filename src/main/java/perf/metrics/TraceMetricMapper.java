/*
 * Converts a Firebase Performance Trace into an m_2 message through its builder. It copies three
 * values taken from the trace and adds one entry per MetricCounter by name and current count. Each
 * subtrace is converted recursively by a new mapper, and then the trace's attribute map is added.
 * Last come the non-null session entries, copied under a lock, and then the message is built and
 * returned.
 */
package perf.metrics;

import com.google.firebase.perf.metrics.Trace;

import gc.i_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import mc.k_2;
import mc.m_2;

import com.google.protobuf.MapFieldLite;

public class TraceMetricMapper {

  public final Trace trace;

  public TraceMetricMapper(Trace trace) {
    this.trace = trace;
  }

  public m_2 toProto() {
    m_2.b_2 builder = m_2.U();
    builder.x(trace.l);
    builder.v(trace.s.j);
    builder.w(trace.s.b(trace.t));

    // Each counter is read once through getCount(), so increments made after this read do not
    // appear in the message.
    for (MetricCounter counter : trace.o.values()) {
      builder.t(counter.name, counter.getCount());
    }

    // Add subtraces
    List<Trace> subtraces = trace.n;
    if (!subtraces.isEmpty()) {
      // Each subtrace gets its own mapper and its own toProto() call, so a trace nested three
      // levels deep leads to three nested calls.
      for (Trace subtrace : subtraces) {
        TraceMetricMapper subtraceMapper = new TraceMetricMapper(subtrace);
        m_2 subtraceProto = subtraceMapper.toProto();
        builder.p();
        m_2.E(builder.k, subtraceProto);
      }
    }

    // Add custom attributes
    Map<String, String> attributes = trace.getAttributes();
    builder.p();
    ((MapFieldLite) m_2.G(builder.k)).putAll(attributes);

    List<i_2> sessions = new ArrayList<>();
    // The copy is made while holding the lock on trace.m. Other code that locks the same object
    // cannot change the collection partway through the iteration.
    synchronized (trace.m) {
      for (i_2 session : trace.m) {
        // Null entries are dropped, so i_2.b only ever receives non-null sessions.
        if (session != null) {
          sessions.add(session);
        }
      }
      sessions = Collections.unmodifiableList(sessions);
    }

    k_2[] perfSessions = i_2.b(sessions);
    // When i_2.b returns null, no session list is added and the rest of the message is still
    // built.
    if (perfSessions != null) {
      List<k_2> sessionProtos = Arrays.asList(perfSessions);
      builder.p();
      m_2.I(builder.k, sessionProtos);
    }

    return builder.n();
  }
}
