/*
 * Growable array-backed list used as a protobuf list, with writes guarded by ensureMutable.
 * elements may be longer than size; only slots below size hold live values, and every change bumps
 * modCount. EMPTY is a shared frozen instance, and mutableCopyWithCapacity gives a writable copy
 * of it or of any other list.
 */
package proto.runtime;

import java.util.Arrays;
import java.util.RandomAccess;

import com.google.protobuf.Internal;

import numbers.ProtoArrays;

import util.StringFormatter;

public final class ArrayBackedList<E> extends AbstractProtoList<E> implements RandomAccess {

  public static final ArrayBackedList<Object> EMPTY = new ArrayBackedList<>(new Object[0], 0);

  static {
    // Frozen at class load, so the shared empty list rejects every write through ensureMutable.
    EMPTY.isMutable = false;
  }

  public E[] elements;
  public int size;

  @SuppressWarnings("unchecked")
  public ArrayBackedList(E[] elements, int size) {
    this.elements = elements;
    this.size = size;
  }

  @Override
  public boolean add(E e) {
    ensureMutable();
    if (size == elements.length) {
      // Grows to 1.5x plus one. For example, capacity 4 becomes 7, and 0 becomes 1, so an empty
      // array can still grow.
      elements = Arrays.copyOf(elements, size * 3 / 2 + 1);
    }
    elements[size++] = e;
    modCount++;
    return true;
  }

  @Override
  public void add(int index, E e) {
    ensureMutable();
    // An index equal to size is allowed and appends.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }
    // With spare room the tail shifts right in place. Otherwise a new array is filled with two
    // copies around the gap, so no second shift is needed.
    if (size < elements.length) {
      // Shift everything over to make room
      System.arraycopy(elements, index, elements, index + 1, (size - index));
    } else {
      // Resize to 1.5x the size
      int newSize = ProtoArrays.grow(size, 3, 2, 1);
      @SuppressWarnings("unchecked")
      E[] newArray = (E[]) new Object[newSize];

      // Copy the first part directly
      System.arraycopy(elements, 0, newArray, 0, index);

      // Copy the rest shifted over by one to make room
      System.arraycopy(elements, index, newArray, index + 1, (size - index));
      elements = newArray;
    }

    elements[index] = e;
    size++;
    modCount++;
  }

  @Override
  public E get(int index) {
    checkIndex(index);
    return elements[index];
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public E remove(int index) {
    ensureMutable();
    checkIndex(index);
    E value = elements[index];
    // Removing the last element needs no shift; only size shrinks.
    if (index < size - 1) {
      System.arraycopy(elements, index + 1, elements, index, size - index - 1);
    }
    size--;
    modCount++;
    return value;
  }

  @Override
  public E set(int index, E element) {
    ensureMutable();
    checkIndex(index);
    E toReturn = elements[index];
    elements[index] = element;
    modCount++;
    return toReturn;
  }

  public final void checkIndex(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }
  }

  public final String outOfBoundsMessage(int index) {
    return StringFormatter.build("Index:", index, ", Size:").append(size).toString();
  }

  @Override
  public Internal.ProtobufList mutableCopyWithCapacity(int capacity) {
    // A capacity below size would drop elements, so it is refused. The copy shares element
    // references and keeps this list's size.
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    E[] newArray = Arrays.copyOf(elements, capacity);
    return new ArrayBackedList<>(newArray, size);
  }
}
