package proto.runtime;

import com.google.protobuf.CodedOutputStream;

/**
 * Operations on messages of type {@code T}.
 *
 * @param <T> the message type
 */
public interface Schema<T> {

  void mergeFrom(T leftValue, T rightValue);

  void makeImmutable(T message);

  /**
   * Checks whether the given message is initialized.
   */
  boolean isInitialized(T message);

  boolean equalsMessage(T message, T other);

  int getSerializedSize(T message);

  /**
   * Must agree with equalsMessage: messages that compare equal need the same hash.
   */
  int hashCodeOf(T message);

  /**
   * Writes the given message out to the given {@link ProtoWriter}.
   */
  void writeTo(T message, ProtoWriter writer) throws CodedOutputStream.OutOfSpaceException;
}
