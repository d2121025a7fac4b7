package app.addpost;

/** OK of the add-tag dialog (AddTagClickListener): adds the typed name as a new tag of the post. */
public final class TagAddCallback extends cg.k_2 implements bg.l_2 {
    private final AddPostFragment fragment;

    public TagAddCallback(AddPostFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object k(Object name) {
        fragment.addTag((String) name);
        return kotlin.Unit.INSTANCE;
    }
}
