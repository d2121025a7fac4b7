/*
 * Default suppression strategy: attaches one throwable to another as suppressed, through an
 * addSuppressed method found by reflection. When no such method exists it does nothing. It also
 * supplies Kotlin's default random source.
 */
package wf;

import java.lang.reflect.Method;

import ads.core.le2;

/** The exception suppression abstraction. */
public class b_2 {

  public void a(Throwable receiver, Throwable exception) {
    try {
      // Found once when the nested class initializes; when it is null the call is skipped and the
      // exception is not attached.
      Method addSuppressedMethod = a_2.a;
      if (addSuppressedMethod != null) {
        addSuppressedMethod.invoke(receiver, exception);
      }
    } catch (Throwable e) {
      // Any failure from invoke, including an InvocationTargetException that wraps an error inside
      // addSuppressed, is rethrown as is; rethrow always throws itself.
      throw rethrow(e);
    }
  }

  public kotlin.random.Random b() {
    return kotlin.random.Random.Default;
  }

  // Rethrows any throwable unchanged, without wrapping checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class a_2 {
    public static final Method a;

    static {
      Method[] methods = Throwable.class.getMethods();
      le2.l(methods, "throwableMethods");
      Method method = null;
      for (Method it : methods) {
        if (le2.f(it.getName(), "addSuppressed")) {
          Class<?>[] parameterTypes = it.getParameterTypes();
          le2.l(parameterTypes, "it.parameterTypes");
          // Only an overload with exactly one parameter of type Throwable is accepted; other
          // addSuppressed signatures are passed over.
          Object parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
          if (le2.f(parameterType, Throwable.class)) {
            method = it;
            break;
          }
        }
      }

      a = method;
      // getSuppressed is looked up as well; the result is not kept.
      int i = 0;
      while (i < methods.length && !le2.f(methods[i].getName(), "getSuppressed")) {
        i++;
      }
    }
  }
}
