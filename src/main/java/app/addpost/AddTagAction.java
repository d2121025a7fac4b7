/*
 * Adds a Tag delivered through k to the owning fragment's tag list, clears the tag input field and
 * redraws the tag views, returning Unit.
 */
package app.addpost;

import net.zalrenor.undertrees.databinding.AddPostFragmentBinding;

import ads.core.le2;

import net.zalrenor.app.domain.models.Tag;

public final class AddTagAction extends cg.k_2 implements bg.l_2 {
    public final AddPostFragment owner;

    public AddTagAction(AddPostFragment addPostFragment) {
        super(1);
        this.owner = addPostFragment;
    }

    @Override
    public Object k(Object value) {
        Tag tag = (Tag) value;
        AddPostFragment addPostFragment = this.owner;
        le2.m(tag, "it");
        // The tag is appended before the views check, so if the binding is gone the list still
        // grows and the call then throws.
        addPostFragment.tags.add(tag);

        AddPostFragmentBinding homeBinding = this.owner.views;
        if (homeBinding != null) {
            homeBinding.tvTagInput.setText("");

            this.owner.renderTags();
            return kotlin.Unit.INSTANCE;
        }
        le2.C("views");
        throw null;
    }
}
