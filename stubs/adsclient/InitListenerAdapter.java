package adsclient;

/** Stand-in for Google Mobile Ads (not served): the settings service's listener of its initializer. */
public final class InitListenerAdapter {
    public final AdsInitializer initializer;

    public InitListenerAdapter(AdsInitializer initializer) {
        this.initializer = initializer;
    }
}
