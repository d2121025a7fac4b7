package app.addpost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Confirm action of the remove-photo dialog: removes the photo at the index from the post. */
public final class DeleteMediaAction implements Function0<Unit> {
    private final AddPostFragment fragment;
    private final int index;

    public DeleteMediaAction(AddPostFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        fragment.removeMedia(index);
        return Unit.INSTANCE;
    }
}
