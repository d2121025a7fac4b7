/*
 * Returns the ViewModelStore of the fragment's host activity; requireActivity throws
 * IllegalStateException if the fragment is unattached when invoked.
 */
package app.settings.language;

import androidx.fragment.app.Fragment;

import functions.a_2;

import cg.k_2;

public final class ViewModelStoreLambda extends k_2 implements a_2 {
    public final Fragment fragment;

    public ViewModelStoreLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
