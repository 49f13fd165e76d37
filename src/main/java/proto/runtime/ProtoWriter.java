package proto.runtime;

/** Output a {@link Schema} writes a message to. */
public interface ProtoWriter {
}
