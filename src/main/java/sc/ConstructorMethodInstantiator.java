/*
 * Creates instances by reflectively calling a static method with the requested class and the
 * stored int. Interfaces and abstract classes are rejected first.
 */
package sc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ConstructorMethodInstantiator extends Instantiator {
  public final Method method;
  public final int argValue;

  public ConstructorMethodInstantiator(Method method, int argValue) {
    this.method = method;
    this.argValue = argValue;
  }

  @Override
  public <T> T newInstance(Class<T> c) throws IllegalAccessException, InvocationTargetException {
    checkInstantiable(c);
    return (T) method.invoke(null, c, argValue);
  }
}
