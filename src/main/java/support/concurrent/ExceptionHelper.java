/*
 * Keeps errors in an AtomicReference<Throwable> shared by concurrent callers. add accumulates
 * them. terminate swaps in the shared TERMINATED marker and returns what had collected, after
 * which add refuses new errors. toException and wrapOrThrow convert a Throwable for callers that
 * need an Exception or a RuntimeException.
 */
package support.concurrent;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class ExceptionHelper {
    /**
     * Compared by identity, so only this one instance marks a reference as closed.
     */
    public static final Throwable TERMINATED = new TerminalException();

    /**
     * Lock-free add. The first error is stored as it is, and later ones are wrapped together with
     * it in a CompositeException. Returns false once terminated.
     */
    public static <T> boolean add(AtomicReference<Throwable> atomicReference, Throwable error) {
        Throwable current;
        Throwable update;
        do {
            current = atomicReference.get();
            if (current == TERMINATED) {
                return false;
            }
            if (current == null) {
                update = error;
            } else {
                update = new CompositeException(current, error);
            }
        } while (!atomicReference.compareAndSet(current, update));
        return true;
    }

    public static <T> Throwable terminate(AtomicReference<Throwable> atomicReference) {
        // If two threads terminate at once, only one getAndSet receives the collected errors,
        // possibly null; the other receives TERMINATED.
        Throwable current = atomicReference.get();
        if (current != TERMINATED) {
            return atomicReference.getAndSet(TERMINATED);
        }
        return current;
    }

    // Throws the given throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }

    /**
     * Exceptions are returned as they are. Any other Throwable, such as an Error, is thrown
     * unchecked and passes out through the catch, so the method never returns it.
     */
    public static <E extends Throwable> Exception toException(Throwable error) {
        try {
            if (error instanceof Exception) {
                return (Exception) error;
            }
            throw rethrow(error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Errors are thrown, RuntimeExceptions are returned as they are, and checked exceptions are
     * returned wrapped in a new RuntimeException.
     */
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw ((Error) error);
        } else if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        } else {
            return new RuntimeException(error);
        }
    }

    public static final class TerminalException extends Throwable {
        @Override // java.lang.Throwable
        public Throwable fillInStackTrace() {
            return this;
        }

        public TerminalException() {
            super("No further exceptions");
        }
    }
}
