/*
 * Defines an immutable value model for a track: basic metadata, a media payload split into parts,
 * and a session tree with settings, source, details and timestamped events whose details nest
 * groups, nodes, metadata and summaries. The types are AutoValue abstract classes that declare
 * accessors only, and list properties are typed as ImmutableListView so they cannot be edited
 * through their accessors. The only behaviour is withPlayback, which copies a track through its
 * builders and replaces the playback fields on the nested session.
 */
package model;

import com.google.auto.value.AutoValue;

import java.nio.charset.Charset;

/**
 * Immutable track information.
 */
@AutoValue
public abstract class TrackInfo {

    /**
     * Shared UTF-8 charset constant, resolved once when the class loads; UTF-8 is a charset that
     * every Java platform must support.
     */
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    // Basic metadata
    public abstract String getTitle();

    public abstract String getArtist();

    public abstract String getAlbum();

    public abstract String getCoverUrl();

    public abstract TrackMedia getSource();

    public abstract int getDuration();

    /**
     * withPlayback treats a null session as nothing to update and returns an unchanged copy.
     */
    public abstract Session getSession();

    public abstract String getTrackId();

    /**
     * Returns a builder preloaded with this instance's values; withPlayback casts it to
     * TrackInfoImpl.Builder, so a builder of any other class fails there with ClassCastException.
     */
    public abstract TrackInfoBuilder toBuilder();

    // Nested classes first
    @AutoValue
    public static abstract class TrackText {
        public abstract String getPrimary();

        public abstract String getSecondary();
    }

    @AutoValue
    public static abstract class TrackMedia {
        /**
         * Parts are typed as ImmutableListView, so the list cannot be edited through this
         * accessor.
         */
        public abstract ImmutableListView<TrackMediaPart> getParts();

        public abstract String getMimeType();

        @AutoValue
        public static abstract class TrackMediaPart {
            public abstract byte[] getData();

            public abstract String getChecksum();
        }
    }

    @AutoValue
    public static abstract class Session {
        public abstract SessionDetails getDetails();

        public abstract SessionSettings getSettings();

        /**
         * This is a boxed Long, unlike the primitive duration fields; withPlayback stores its long
         * argument here through autoboxing.
         */
        public abstract Long getStartTime();

        public abstract ImmutableListView<SessionEvent> getEvents();

        public abstract String getSessionId();

        public abstract int getCount();

        public abstract String getName();

        public abstract SessionSource getSource();

        public abstract long getDurationMs();

        /**
         * withPlayback replaces this with a new tag only when it is given a non-null annotation;
         * otherwise the value that toBuilder copied is kept.
         */
        public abstract SessionTag getAnnotation();

        /**
         * withPlayback sets this from its active argument.
         */
        public abstract boolean isActive();

        /**
         * withPlayback casts this builder to SessionImpl.Builder so it can assign fields directly;
         * any other builder class would fail with ClassCastException.
         */
        public abstract SessionBuilder toBuilder();

        @AutoValue
        public static abstract class SessionDetails {
            public abstract String getKind();

            public abstract String getLabel();

            public abstract String getUrl();

            public abstract String getTitle();

            public abstract String getSubtitle();

            public abstract SessionLink getLink();

            public abstract String getNote();

            @AutoValue
            public static abstract class SessionLink {
                public abstract String getHref();
            }
        }

        @AutoValue
        public static abstract class SessionTag {
            public abstract String getValue();
        }

        @AutoValue
        public static abstract class SessionSettings {
            public abstract int getWidth();

            public abstract int getHeight();

            public abstract long getTimeoutMs();

            public abstract String getLocale();

            public abstract String getTheme();

            public abstract String getRegion();

            public abstract long getRetryDelayMs();

            public abstract int getQuality();

            public abstract boolean isEnabled();

            @AutoValue.Builder
            public abstract static class SessionSettingsBuilder {
            }
        }

        @AutoValue
        public static abstract class SessionSource {
            public abstract String getHost();

            public abstract int getPort();

            public abstract String getPath();

            public abstract boolean isSecure();
        }

        @AutoValue
        public static abstract class SessionEvent {
            public abstract SessionEventDetails getDetails();

            public abstract SessionEventMetrics getMetrics();

            public abstract SessionEventLabel getLabel();

            public abstract long getTimestamp();

            public abstract String getType();

            @AutoValue
            public static abstract class SessionEventDetails {
                /**
                 * This is a boxed Boolean, so unlike the primitive fields beside it, the type can
                 * hold null.
                 */
                public abstract Boolean isSuccess();

                public abstract ImmutableListView<TrackText> getTexts();

                public abstract SessionEventGroup getGroup();

                public abstract int getPriority();

                @AutoValue
                public static abstract class SessionEventGroup {
                    public abstract ImmutableListView<SessionEventGroupItem> getItems();

                    public abstract SessionEventGroupNode getNode();

                    public abstract SessionEventGroupMeta getMeta();

                    public abstract ImmutableListView<SessionEventGroupSummary> getSummaries();

                    @AutoValue
                    public static abstract class SessionEventGroupItem {
                        public abstract long getStart();

                        public abstract String getStartLabel();

                        public abstract long getEnd();

                        public abstract String getEndLabel();
                    }

                    @AutoValue
                    public static abstract class SessionEventGroupNode {
                        /**
                         * The property refers to its own type, so a node can be followed upward
                         * through successive getParent calls.
                         */
                        public abstract SessionEventGroupNode getParent();

                        /**
                         * Children are typed as summary items, the same element type that
                         * SessionEventGroupSummary.getEntries holds, and not as further nodes.
                         */
                        public abstract ImmutableListView<SessionEventGroupSummary.SessionEventGroupSummaryItem> getChildren();

                        public abstract int getDepth();

                        public abstract String getName();

                        public abstract String getPath();
                    }

                    @AutoValue
                    public static abstract class SessionEventGroupMeta {
                        public abstract long getSeq();

                        public abstract String getKey();

                        public abstract String getValue();
                    }

                    @AutoValue
                    public static abstract class SessionEventGroupSummary {
                        public abstract ImmutableListView<SessionEventGroupSummaryItem> getEntries();

                        public abstract int getCount();

                        public abstract String getLabel();

                        @AutoValue
                        public static abstract class SessionEventGroupSummaryItem {
                            public abstract String getKey();

                            public abstract int getRank();

                            public abstract long getStart();

                            public abstract long getEnd();

                            public abstract String getText();

                            @AutoValue.Builder
                            public abstract static class SessionEventGroupSummaryItemBuilder {
                            }
                        }
                    }
                }

                @AutoValue.Builder
                public abstract static class SessionEventDetailsBuilder {
                }
            }

            @AutoValue
            public static abstract class SessionEventMetrics {
                /**
                 * This is a boxed Double, so the score type admits null while the other metrics
                 * are primitives.
                 */
                public abstract Double getScore();

                public abstract int getCount();

                public abstract long getDurationMs();

                public abstract int getFrameCount();

                public abstract long getOffsetMs();

                public abstract boolean isPlayed();

                @AutoValue.Builder
                public abstract static class SessionEventMetricsBuilder {
                }
            }

            @AutoValue
            public static abstract class SessionEventLabel {
                public abstract String getText();
            }
        }

        @AutoValue.Builder
        public abstract static class SessionBuilder {
            /**
             * Produces the Session that withPlayback stores into the track builder.
             */
            public abstract Session build();
        }
    }

    @AutoValue.Builder
    public abstract static class TrackInfoBuilder {
        public abstract TrackInfo build();
    }

    /**
     * Returns a copy whose session, if present, carries the given start time,
     * active flag and optional annotation.
     */
    public TrackInfo withPlayback(long startTime, boolean active, String annotation) {
        // Starts from a full copy of this track, so every field except the session comes out
        // unchanged; when the session is null, that plain copy is what gets returned.
        final TrackInfoBuilder builder = toBuilder();
        final Session session = getSession();
        if (session != null) {
            final Session.SessionBuilder sessionBuilder = session.toBuilder();
            // The abstract SessionBuilder declares no setters, so the concrete SessionImpl.Builder
            // is used to assign startTime, active and annotation directly as fields.
            SessionImpl.Builder sessionImplBuilder = (SessionImpl.Builder) sessionBuilder;
            sessionImplBuilder.startTime = startTime;
            sessionImplBuilder.active = active;

            if (annotation != null) {
                // Wraps the text in a new tag whose second constructor argument is null.
                sessionImplBuilder.annotation = new SessionTagImpl(annotation, null);
                sessionImplBuilder.build();
            }

            // Build the new session
            Session newSession = sessionBuilder.build();
            ((TrackInfoImpl.Builder) builder).session = newSession;
        }

        // Builds the result from the track builder, which now holds the rebuilt session when one
        // existed. For example, withPlayback(5000L, true, null) yields a copy whose session has
        // start time 5000, is active and keeps its previous annotation.
        return builder.build();
    }
}
