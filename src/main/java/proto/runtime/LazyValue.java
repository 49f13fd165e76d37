package proto.runtime;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

/**
 * Holds a message value together with its serialized bytes, both filled in on first use.
 */
public class LazyValue {

  /**
   * Volatile so the double-checked reads outside the lock see writes made inside it.
   */
  public volatile MessageLite value;
  public volatile ByteString cachedBytes;

  static {
    // Runs once, when the class is first initialized.
    ExtensionRegistryLite.getEmptyRegistry();
  }

  /**
   * Returns the stored value, first setting it to {@code defaultVal} with empty bytes
   * if no value is set.
   */
  public MessageLite ensureValue(MessageLite defaultVal) {
    // The check inside the lock means only the first caller's default is stored; later defaults
    // are ignored.
    if (value == null) {
      synchronized (this) {
        if (value == null) {
          try {
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            value = defaultVal;
            // Bytes are set to empty, not serialized from defaultVal.
            cachedBytes = ByteString.EMPTY;
          } catch (InvalidProtocolBufferException e) {
            // empty value
            value = defaultVal;
            cachedBytes = ByteString.EMPTY;
          }
        }
      }
    }

    return value;
  }

  /**
   * Returns the cached bytes, serializing the value the first time.
   */
  public ByteString getBytes() {
    if (cachedBytes != null) {
      return cachedBytes;
    }

    synchronized (this) {
      if (cachedBytes != null) {
        return cachedBytes;
      }
      // With no value the cached bytes are empty, so two unset instances compare equal.
      cachedBytes = value == null ? ByteString.EMPTY : value.toByteString();
    }

    return cachedBytes;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LazyValue)) {
      return false;
    }

    LazyValue other = (LazyValue) obj;
    MessageLite value = this.value;
    MessageLite otherValue = other.value;

    // Neither side has a value: compare the serialized bytes.
    if ((value == null) && (otherValue == null)) {
      return getBytes().equals(other.getBytes());
    }

    // Both sides have a value: compare the values.
    if ((value != null) && (otherValue != null)) {
      return value.equals(otherValue);
    }

    // Only one side has a value: fill in the other from its default instance and compare.
    if (value != null) {
      // Comparing can fill in the other instance's value as a side effect.
      return value.equals(other.ensureValue(value.getDefaultInstanceForType()));
    } else {
      return ensureValue(otherValue.getDefaultInstanceForType()).equals(otherValue);
    }
  }

  @Override
  public int hashCode() {
    // Constant so equal instances hash alike whichever side is filled in; every instance shares
    // one bucket.
    return 1;
  }
}
