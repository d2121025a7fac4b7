package checks;

/** Another name of the files for Kotlin's null checks: the members are those of ads.core.Intrinsics. */
public final class ParameterChecks extends ads.core.Intrinsics {
    private ParameterChecks() {
    }
}
