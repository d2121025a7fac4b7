/*
 * Holds a fragment and returns that same fragment from invoke, with no lookup, copy or cast of its
 * own.
 */
package app.settings.language;

import androidx.fragment.app.Fragment;

import functions.a_2;

import cg.k_2;

public final class ActivityOwnerLambda extends k_2 implements a_2 {
    public final Fragment fragment;

    public ActivityOwnerLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
