package app.beldeMex;

/**
 * Notified when a BeldeMexFragment attaches, and receives that fragment instance.
 */
public interface BeldeMexAttachListener {
    void injectSettingsFragment(BeldeMexFragment fragment);
}
