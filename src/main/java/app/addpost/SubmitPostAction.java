/*
 * Zero-argument callback that, when invoked, gets the owning fragment's AddPostViewModel and runs
 * AddPostActionsKt.deletePost on it, returning Unit.
 */
package app.addpost;

import java.util.Objects;

import net.zalrenor.app.presentation.postAdding.AddPostViewModel;

public final class SubmitPostAction extends cg.k_2 implements bg.a_2 {
    public final AddPostFragment owner;

    public SubmitPostAction(AddPostFragment addPostFragment) {
        super(0);
        this.owner = addPostFragment;
    }

    @Override
    public Object invoke() {
        AddPostFragment addPostFragment = this.owner;
        int initialIndex = AddPostFragment.INITIAL_INDEX;
        AddPostViewModel viewModel = addPostFragment.getAddPostViewModel();
        // requireNonNull turns a missing view model into an immediate NullPointerException before
        // deletePost is reached.
        Objects.requireNonNull(viewModel);
        AddPostActionsKt.deletePost(viewModel);
        return kotlin.Unit.INSTANCE;
    }
}
