/*
 * Message-valued lazy holder whose equality, hash and text come from the message it holds. It also
 * has wrappers that let map iteration return those messages instead of the holders. LazyIterator
 * passes entries through unchanged, except those holding a LazyField, which it wraps in LazyEntry.
 * LazyEntry reads through getValue, and writes by swapping the holder's value and clearing its
 * cached bytes.
 */
package proto.runtime;

import com.google.protobuf.MessageLite;

import java.util.Iterator;
import java.util.Map;

/**
 * A {@link LazyValue} whose equals, hashCode and toString delegate to its value.
 */
public class LazyField extends LazyValue {

  /**
   * Returns the stored value, initializing it without a default if unset.
   */
  public MessageLite getValue() {
    return ensureValue(null);
  }

  @Override
  public boolean equals(Object obj) {
    // obj is compared as given against the held message; it is not unwrapped first.
    return getValue().equals(obj);
  }

  @Override
  public int hashCode() {
    return getValue().hashCode();
  }

  @Override
  public String toString() {
    return getValue().toString();
  }

  /** Iterates map entries, wrapping those whose value is a LazyField. */
  public static class LazyIterator<K> implements Iterator<Map.Entry<K, Object>> {

    public Iterator<Map.Entry<K, Object>> entries;

    public LazyIterator(Iterator<Map.Entry<K, Object>> entries) {
      this.entries = entries;
    }

    @Override
    public boolean hasNext() {
      return entries.hasNext();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map.Entry<K, Object> next() {
      java.util.Map.Entry<K, Object> entry = entries.next();
      if (entry.getValue() instanceof LazyField) {
        // The double cast only changes the generic type; the instanceof check above is what makes
        // it hold for this entry.
        return new LazyField.LazyEntry<K>((java.util.Map.Entry<K, LazyField>) (java.util.Map.Entry<K, ?>) entry);
      }
      return entry;
    }

    @Override
    public void remove() {
      entries.remove();
    }
  }

  public static class LazyEntry<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, LazyField> entry;

    public LazyEntry(Map.Entry<K, LazyField> entry) {
      this.entry = entry;
    }

    @Override
    public K getKey() {
      return entry.getKey();
    }

    @Override
    public Object getValue() {
      LazyField field = entry.getValue();
      // A null holder in the map reads as a null value.
      if (field == null) {
        return null;
      }
      return field.getValue();
    }

    @Override
    public Object setValue(Object value) {
      if (!(value instanceof MessageLite)) {
        throw new IllegalArgumentException(
            "LazyField now only used for MessageSet, "
                + "and the value of MessageSet must be an instance of MessageLite");
      }
      // A value that is not a message is refused before this point, so the holder stays unchanged.
      LazyValue field = entry.getValue();
      MessageLite newValue = (MessageLite) value;
      MessageLite previous = field.value;
      // Clearing the bytes makes getBytes serialize the new message on its next call. The previous
      // message, which may be null if the holder was never set, is returned.
      field.cachedBytes = null;
      field.value = newValue;
      return previous;
    }
  }
}
