/*
 * Forwards ad session started, paused, resumed and error callbacks by wrapping the session, plus
 * the throwable for errors, in an event object and dispatching it through the inherited listener
 * set.
 */
package ads.core;

import java.util.Set;

public final class ListenerRegistry extends BaseListenerSet implements AdSessionListener {
    public ListenerRegistry(Set set) {
        super(set);
    }

    @Override
    public final void onError(AdSession adSession, Throwable th) {
        dispatch(new ErrorEvent(adSession, th, 2));
    }

    @Override
    public final void onPaused(AdSession adSession) {
        dispatch(new PausedEvent(adSession, 4));
    }

    @Override
    public final void onResumed(AdSession adSession) {
        dispatch(new ResumedEvent(adSession, 5));
    }

    @Override
    public final void onStarted(AdSession adSession) {
        dispatch(new StartedEvent(adSession));
    }
}
