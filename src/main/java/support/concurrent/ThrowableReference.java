/*
 * An AtomicReference<Throwable> under its own type, adding no members.
 */
package support.concurrent;

import java.util.concurrent.atomic.AtomicReference;

public final class ThrowableReference extends AtomicReference<Throwable> {
}
