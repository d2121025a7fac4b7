/*
 * Serves two click roles chosen by kind. Kind 0 removes the given Tag from the add-post fragment's
 * tags and redraws them. Any other kind treats the owner as an AlertDialog and the argument as a
 * Function0, dismissing the dialog before running the callback.
 */
package app.addpost;

import android.view.View;

import ads.core.le2;

import net.zalrenor.app.domain.models.Tag;

public final class RemoveTagOrConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object argument;

    /**
     * Owner and argument are cast by kind without checks, so passing the wrong pair raises
     * ClassCastException on click.
     */
    public RemoveTagOrConfirmClickListener(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AddPostFragment addPostFragment = (AddPostFragment) this.owner;
                Tag tag = (Tag) this.argument;
                int initialIndex = AddPostFragment.INITIAL_INDEX;
                le2.m(addPostFragment, "this$0");
                le2.m(tag, "$tag");
                addPostFragment.tags.remove(tag);

                addPostFragment.renderTags();
                return;
            default:
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.owner;
                kotlin.jvm.functions.Function0 onOk = (kotlin.jvm.functions.Function0) this.argument;
                le2.m(dialog, "$processingDialog");
                le2.m(onOk, "$onOk");
                // Dismissing first means the dialog is closed even if onOk throws.
                dialog.dismiss();
                onOk.invoke();
                return;
        }
    }
}
