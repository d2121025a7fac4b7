package app.eventloop;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DefaultContextProvider implements ContextProvider {

    public static final DefaultContextProvider INSTANCE = new DefaultContextProvider();

    @Override
    public CoroutineContext getDispatchContext() {
        // Contributes no elements, so the new context comes from the passed context alone.
        return EmptyCoroutineContext.INSTANCE;
    }
}
