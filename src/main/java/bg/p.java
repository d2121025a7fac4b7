package bg;

/** Another name of the files for Kotlin's Function2: the members are those of functions.p. */
public interface p<P1, P2, R> extends functions.p<P1, P2, R> {
}
