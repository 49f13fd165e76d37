package proto.runtime;

import com.google.protobuf.Internal;

import java.util.AbstractList;

/**
 * Base of the repeated-field lists: mutable until made immutable, after which every mutator
 * throws.
 */
public abstract class AbstractProtoList<E> extends AbstractList<E> implements Internal.ProtobufList<E> {
  public boolean isMutable = true;

  @Override
  public boolean isModifiable() {
    return isMutable;
  }

  @Override
  public final void makeImmutable() {
    isMutable = false;
  }

  public void ensureMutable() {
    if (!isMutable) {
      throw new UnsupportedOperationException();
    }
  }
}
