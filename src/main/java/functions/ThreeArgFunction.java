/*
 * Kotlin Function3 typed with three parameters and a result R.
 */
package functions;

public interface ThreeArgFunction<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {

  R invoke(P1 p1, P2 p2, P3 p3);
}
