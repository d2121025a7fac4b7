package ads.core;

/**
 * Callback contract for destroy, load, log, message, signal and request notifications.
 */
public interface AdWebViewListener {
    void onDestroy();

    void onLoad();

    void onLog(String message);

    void onMessage(String name, String data);

    void onSignal(String signal);

    void onRequest(String request);
}
