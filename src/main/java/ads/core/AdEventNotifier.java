/*
 * Turns ad impression, close and error callbacks into event objects and passes each to the
 * dispatch method inherited from the listener set built from the given set.
 */
package ads.core;

import java.util.Set;

public final class AdEventNotifier extends BaseListenerSet implements AdEventSink {
    public AdEventNotifier(Set set) {
        super(set);
    }

    @Override
    public final void onImpression(AdEvent adEvent) {
        dispatch(new ImpressionEvent(adEvent, 2));
    }

    @Override
    public final void onClose() {
        dispatch(androidx.fragment.app.u0_2.w);
    }

    @Override
    public final void onError(adclient.AdErrorInfo error) {
        dispatch(new AdErrorEvent(error, 0));
    }
}
