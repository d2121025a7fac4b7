/*
 * Cast target for the generated component, which lets BaseHiltFragment inject a TagFragment.
 */
package app.tags;

public abstract interface FragmentInjector {

    void inject2(TagFragment inject);
}
