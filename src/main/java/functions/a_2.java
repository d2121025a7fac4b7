package functions;

/** Kotlin's Function0 under the short name the files use. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
