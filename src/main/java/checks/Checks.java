package checks;

/** Another name of the files for Hilt's state check: the members are those of checks.Preconditions. */
public final class Checks extends Preconditions {
    private Checks() {
    }
}
