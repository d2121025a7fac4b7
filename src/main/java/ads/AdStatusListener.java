package ads;

/** Told when an interstitial ad has closed (or could not be shown), with a message for the log. */
public interface AdStatusListener {
    void onAdsClosed(String message);
}
