/*
 * Callback contract whose single method receives the passcode settings fragment.
 */
package app.elmerex;

public interface SettingsCallback {
    void handle(ElmeRexFragment elmeRexFragment);
}
