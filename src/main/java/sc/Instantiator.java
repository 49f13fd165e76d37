/*
 * Base strategy for creating an instance of a requested class. Subclasses implement newInstance
 * and call checkInstantiable first so they fail early.
 */
package sc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

/**
 * Strategy for creating instances of a given class.
 */
public abstract class Instantiator {

  /**
   * Throws UnsupportedOperationException naming the class when it is an interface or abstract. The
   * interface check runs first, so an interface, which also carries the abstract modifier, gets
   * the interface message.
   */
  public static void checkInstantiable(Class<?> c) {
    int modifiers = c.getModifiers();
    if (Modifier.isInterface(modifiers)) {
      throw new UnsupportedOperationException(
              "Interface can't be instantiated! Interface name: " + c.getName());
    }
    if (Modifier.isAbstract(modifiers)) {
      throw new UnsupportedOperationException(
              "Abstract class can't be instantiated! Class name: " + c.getName());
    }
  }

  /**
   * Creates an instance of {@code type}.
   */
  public abstract <T> T newInstance(Class<T> type) throws IllegalAccessException, InvocationTargetException;
}
