/*
 * Immutable value object holding one session's eleven properties, filled from a Builder whose
 * fields callers assign directly before build. toBuilder copies every property back into a fresh
 * builder, so a changed copy is made by editing that builder and building again. Equality compares
 * against any TrackInfo.Session through its getters, not only against this class.
 */
package model;

import java.util.Objects;

/**
 * Value implementation of {@link TrackInfo.Session}: equal when every property is equal.
 */
public final class SessionImpl extends TrackInfo.Session {
    public final SessionDetails details;
    public final SessionSettings settings;
    /**
     * Boxed, so it may be null; equals compares it with Objects.equals.
     */
    public final Long startTime;
    public final ImmutableListView<SessionEvent> events;
    public final String sessionId;
    public final int count;
    public final String name;
    public final SessionSource source;
    public final long durationMs;
    public final SessionTag annotation;
    public final boolean active;

    /**
     * Copies the builder's field values as they are now, so later edits to the builder leave this
     * object unchanged; referenced objects such as events are shared, not copied.
     */
    public SessionImpl(Builder b) {
        this.details = b.details;
        this.settings = b.settings;
        this.startTime = b.startTime;
        this.events = b.events;
        this.sessionId = b.sessionId;
        this.count = b.count;
        this.name = b.name;
        this.source = b.source;
        this.durationMs = b.durationMs;
        this.annotation = b.annotation;
        this.active = b.active;
    }

    @Override public SessionDetails getDetails() { return details; }
    @Override public SessionSettings getSettings() { return settings; }
    @Override public Long getStartTime() { return startTime; }
    @Override public ImmutableListView<SessionEvent> getEvents() { return events; }
    @Override public String getSessionId() { return sessionId; }
    @Override public int getCount() { return count; }
    @Override public String getName() { return name; }
    @Override public SessionSource getSource() { return source; }
    @Override public long getDurationMs() { return durationMs; }
    @Override public SessionTag getAnnotation() { return annotation; }
    @Override public boolean isActive() { return active; }

    /** A builder holding a copy of every property. */
    @Override
    public SessionBuilder toBuilder() {
        Builder b = new Builder();
        b.details = details;
        b.settings = settings;
        b.startTime = startTime;
        b.events = events;
        b.sessionId = sessionId;
        b.count = count;
        b.name = name;
        b.source = source;
        b.durationMs = durationMs;
        b.annotation = annotation;
        b.active = active;
        return b;
    }

    @Override
    public boolean equals(Object o) {
        // Any Session implementation can equal this one, so the other side is read through its
        // getters.
        if (!(o instanceof TrackInfo.Session)) {
            return false;
        }
        TrackInfo.Session that = (TrackInfo.Session) o;
        // Reference properties go through Objects.equals, so two nulls count as equal; count,
        // durationMs and active are compared with ==.
        return Objects.equals(details, that.getDetails()) && Objects.equals(settings, that.getSettings())
                && Objects.equals(startTime, that.getStartTime()) && Objects.equals(events, that.getEvents())
                && Objects.equals(sessionId, that.getSessionId()) && count == that.getCount()
                && Objects.equals(name, that.getName()) && Objects.equals(source, that.getSource())
                && durationMs == that.getDurationMs() && Objects.equals(annotation, that.getAnnotation())
                && active == that.isActive();
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven properties that equals compares, so equal sessions of this class
        // hash alike.
        return Objects.hash(details, settings, startTime, events, sessionId, count, name, source, durationMs,
                annotation, active);
    }

    /** Builder whose properties are set by assigning its fields. */
    public static final class Builder extends TrackInfo.Session.SessionBuilder {
        /**
         * Unset fields keep the Java defaults of null, 0, 0L or false, and build copies them as
         * they are.
         */
        public SessionDetails details;
        public SessionSettings settings;
        public Long startTime;
        public ImmutableListView<SessionEvent> events;
        public String sessionId;
        public int count;
        public String name;
        public SessionSource source;
        public long durationMs;
        public SessionTag annotation;
        public boolean active;

        @Override
        public TrackInfo.Session build() {
            // Each call builds a new instance, so one builder can be reused.
            return new SessionImpl(this);
        }
    }
}
