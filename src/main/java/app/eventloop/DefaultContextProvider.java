/*
 * Scope singleton whose context is always empty, so it adds nothing to a context built from it.
 */
package app.eventloop;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultContextProvider implements CoroutineScope {

    public static final DefaultContextProvider INSTANCE = new DefaultContextProvider();

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
