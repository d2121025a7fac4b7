package checks;

/** Another name of the files for Kotlin's null checks: the members are those of ads.core.Intrinsics. */
public final class NullChecks extends ads.core.Intrinsics {
    private NullChecks() {
    }
}
