package androidx.fragment.app;

/**
 * BackStackRecord under the R8 name and fields that the backup listeners' inlined transactions use:
 * h = back stack allowed, g = add to back stack, i = its name; g(...) adds the fragment, e() commits.
 */
public final class b_2 {
    public boolean h = true;
    public boolean g;
    public String i;
    private final BackStackRecord record;

    public b_2(FragmentManager fragmentManager) {
        record = new BackStackRecord(fragmentManager);
    }

    public void g(int containerViewId, Fragment fragment, String tag, int opcmd) {
        record.doAddOp(containerViewId, fragment, tag, opcmd);
    }

    public int e() {
        if (g) {
            record.addToBackStack(i);
        }
        return record.commit();
    }
}
