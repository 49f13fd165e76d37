/*
 * Instantiator that rejects every request with an UnsupportedOperationException naming the class.
 */
package sc;

public class UnsupportedInstantiator extends Instantiator {
  @Override
  public <T> T newInstance(Class<T> c) {
    throw new UnsupportedOperationException("Cannot allocate " + c);
  }
}
