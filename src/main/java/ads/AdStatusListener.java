package ads;

/** Told when the interstitial the host showed has closed (or failed), with a message saying which. */
public interface AdStatusListener {
    void onAdsClosed(String message);
}
