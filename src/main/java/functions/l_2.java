package functions;

/** Kotlin's Function1 under the short name the files use, whose invoke is called k. */
public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    R k(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return k(p1);
    }
}
