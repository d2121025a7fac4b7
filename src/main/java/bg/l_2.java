package bg;

/** Another name of the files for Kotlin's Function1: the members are those of functions.l_2. */
public interface l_2<P1, R> extends functions.l_2<P1, R> {
}
