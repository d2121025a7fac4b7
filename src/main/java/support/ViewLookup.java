package support;

/** Another name of the files for the view-binding lookup: the members are those of support.ViewFinder. */
public final class ViewLookup extends ViewFinder {
    private ViewLookup() {
    }
}
