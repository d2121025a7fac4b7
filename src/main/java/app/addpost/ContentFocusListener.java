/*
 * Keeps the fragment's shared editText field pointing at the content input whenever it gains
 * focus; TitleFocusListener does the same for the title, so editText follows the last focused
 * field.
 */
package app.addpost;

import android.view.View;

import net.zalrenor.undertrees.databinding.AddPostFragmentBinding;

import ads.core.le2;

public final class ContentFocusListener implements View.OnFocusChangeListener {
    public final AddPostFragment owner;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AddPostFragment addPostFragment = this.owner;
        int initialIndex = AddPostFragment.INITIAL_INDEX;
        le2.m(addPostFragment, "this$0");
        // Losing focus changes nothing, so editText keeps the last focused field; a null binding
        // at focus gain throws.
        if (hasFocus) {
            AddPostFragmentBinding homeBinding = addPostFragment.views;
            if (homeBinding != null) {
                addPostFragment.editText = homeBinding.edtContent;
            } else {
                le2.C("views");
                throw null;
            }
        }
    }

    public ContentFocusListener(AddPostFragment addPostFragment) {
        this.owner = addPostFragment;
    }
}
