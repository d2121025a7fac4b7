/*
 * Click listener holding a ElmeRexFragment; every click goes through the fragment's passcode view
 * model navigator.
 */
package app.elmerex;

import android.view.View;

import ads.core.le2;

public final class ActionClickListener implements View.OnClickListener {

    public final ElmeRexFragment fragment;

    public ActionClickListener(ElmeRexFragment elmeRexFragment) {
        this.fragment = elmeRexFragment;
    }

    @Override
    public final void onClick(View view) {
        ElmeRexFragment elmeRexFragment = this.fragment;
        int i = ElmeRexFragment.DEFAULT_VALUE;
        le2.m(elmeRexFragment, "this$0");
        // Closes the screen.
        elmeRexFragment.getPasscodeViewModel().navigator.navigateBack();
    }
}
