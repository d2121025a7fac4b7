/*
 * Lets the generated component inject dependencies into the affirmation manager fragment.
 */
package app.affirmation.ui;

public interface FragmentInjector {
    void inject(AffirmationManagerFragment fragment);

}
