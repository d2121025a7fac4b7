package ads.core;

/** Another name of the files for Kotlin's null checks: the members are those of ads.core.Intrinsics. */
public final class NullChecks extends Intrinsics {
    private NullChecks() {
    }
}
