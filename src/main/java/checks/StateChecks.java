package checks;

/** Another name of the files for Hilt's state check: the members are those of checks.Preconditions. */
public final class StateChecks extends Preconditions {
    private StateChecks() {
    }
}
