package model;

import java.util.Objects;

/**
 * Value implementation of {@link TrackInfo.Session.SessionTag}.
 */
public final class SessionTagImpl extends TrackInfo.Session.SessionTag {
    public final String value;

    /**
     * The second argument is an unused access marker; callers pass null.
     */
    public SessionTagImpl(String value, Object accessMarker) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TrackInfo.Session.SessionTag
                && Objects.equals(value, ((TrackInfo.Session.SessionTag) o).getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value) ^ 1000003;
    }
}
