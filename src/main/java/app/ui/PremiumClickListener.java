/*
 * Click handler that shows a snackbar with a fixed message saying the premium feature is not
 * available yet, through the export fragment it was created with.
 */
package app.ui;

import android.view.View;

import app.glide.BaseDialogFragment;

import ads.core.le2;

public final class PremiumClickListener implements View.OnClickListener {
	public final PostExportFragment owner;

	@Override
	public final void onClick(View view) {
		BaseDialogFragment postExportFragment = this.owner;
		int initialState = PostExportFragment.INITIAL_STATE;
		le2.m(postExportFragment, "this$0");
		postExportFragment.showSnackbar("Premium feature + not available yet!");
	}

	public PremiumClickListener(PostExportFragment postExportFragment) {
		this.owner = postExportFragment;
	}

}
