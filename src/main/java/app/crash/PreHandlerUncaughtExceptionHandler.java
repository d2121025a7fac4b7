/*
 * Passes an exception given to handleException on to the uncaught-exception pre-handler that
 * Thread exposes through a hidden static method, reached by reflection. The Method lookup happens
 * on the first call and its outcome is cached in a volatile field, so later calls only invoke the
 * cached Method.
 */
package app.crash;

import android.os.Build;

import execution.AbstractContextElement;
import execution.ExecutionContext;

import handler.ExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerUncaughtExceptionHandler extends AbstractContextElement implements ExceptionHandler {
    /**
     * Starts as this object, a marker meaning not yet looked up; after lookup it holds a Method or
     * null, and neither can equal this.
     */
    private volatile Object _preHandler = this;

    public PreHandlerUncaughtExceptionHandler() {
        super(ExceptionHandler.Key.INSTANCE);
    }

    @Override
    public void handleException(ExecutionContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Method preHandler = null;
        // Only on API levels 26 and 27.
        if ((26 <= Build.VERSION.SDK_INT) && (Build.VERSION.SDK_INT < 28)) {
            Object ph = _preHandler;

            if (ph != PreHandlerUncaughtExceptionHandler.this) {
                preHandler = (Method) ph;
            } else {
                // Looked up once; null is cached when the method is missing or not public static.
                try {
                    preHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");

                    // Both PUBLIC and STATIC bits must be set, because invoke(null) below passes
                    // no receiver object.
                    boolean accessible = (preHandler.getModifiers() & Modifier.PUBLIC) != 0 && (preHandler.getModifiers() & Modifier.STATIC) != 0;

                    if (!accessible) {
                        preHandler = null;
                    }
                } catch (Throwable th) {
                    preHandler = null;
                }

                // Stored even when null, so a failed lookup is never retried; two threads racing
                // on the first call may each do the lookup.
                _preHandler = preHandler;
            }

            Object obj = preHandler != null ? preHandler.invoke(null) : null;
            // A null result, or one that is not an UncaughtExceptionHandler, is dropped without
            // forwarding.
            Thread.UncaughtExceptionHandler preHandlerObj = (Thread.UncaughtExceptionHandler) (obj instanceof Thread.UncaughtExceptionHandler ? obj : null);
            if (preHandlerObj != null) {
                preHandlerObj.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
