package app.addpost;

/** Fills AddPostFragment; HiltFragment gets it from the fragment component and calls it once. */
public interface AddPostInjector {

    void injectAddPostFragment(AddPostFragment fragment);
}
