package bg;

/** Another name of the files for Kotlin's Function0: the members are those of functions.a_2. */
public interface a_2<R> extends functions.a_2<R> {
}
