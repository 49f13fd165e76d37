/*
 * Creates instances by reflectively calling a static method with the requested class and
 * Object.class. Interfaces and abstract classes are rejected first.
 */
package sc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ObjectArgInstantiator extends Instantiator {
  public final Method method;

  public ObjectArgInstantiator(Method method) {
    this.method = method;
  }

  @Override
  public <T> T newInstance(Class<T> c) throws IllegalAccessException, InvocationTargetException {
    checkInstantiable(c);
    return (T) method.invoke(null, c, Object.class);
  }
}
