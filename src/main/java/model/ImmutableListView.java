/*
 * Exposes a List through a read-only wrapper. Every List method is forwarded to a
 * Collections.unmodifiableList view that is built once in the constructor, so reads reach the
 * wrapped list and writes are rejected by that view. Because the wrapper is a view rather than a
 * snapshot, later changes made through the original list reference stay visible here.
 */
package model;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * A list that wraps an existing List in an unmodifiable view.
 * Mutation operations throw UnsupportedOperationException.
 */
public final class ImmutableListView<E> implements List<E>, RandomAccess {
    /**
     * Holds the unmodifiable view, not the caller's list, so every result and every rejected write
     * below comes from Collections.unmodifiableList.
     */
    public final List<E> delegate;

    /**
     * Passing null fails here with NullPointerException from Collections.unmodifiableList, so a
     * constructed instance always has a delegate.
     */
    public ImmutableListView(List<E> delegate) {
        this.delegate = Collections.unmodifiableList(delegate);
    }

    @Override
    public void add(int index, E element) {
        delegate.add(index, element);
    }

    @Override
    public boolean add(E element) {
        return delegate.add(element);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        return delegate.addAll(collection);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        return delegate.addAll(index, collection);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public boolean contains(Object o) {
        return delegate.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return delegate.containsAll(collection);
    }

    /**
     * Equality follows the List contract of the delegate, so this wrapper equals any List with the
     * same elements in the same order, and hashCode stays consistent with that.
     */
    @Override
    public boolean equals(Object o) {
        return delegate.equals(o);
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public int indexOf(Object o) {
        return delegate.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    /**
     * Iterators come from the unmodifiable view, so their remove calls also throw, and the list
     * iterators below reject set and add in the same way.
     */
    @Override
    public Iterator<E> iterator() {
        return delegate.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return delegate.lastIndexOf(o);
    }

    @Override
    public ListIterator<E> listIterator() {
        return delegate.listIterator();
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return delegate.listIterator(index);
    }

    @Override
    public E remove(int index) {
        return delegate.remove(index);
    }

    @Override
    public boolean remove(Object o) {
        return delegate.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return delegate.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return delegate.retainAll(collection);
    }

    @Override
    public E set(int index, E element) {
        return delegate.set(index, element);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        // The sublist is itself unmodifiable and reflects the same range of the backing list.
        return delegate.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        return delegate.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return delegate.toArray(a);
    }
}
