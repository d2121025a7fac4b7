/*
 * Kotlin Function2 typed with two parameters and a result R.
 */
package functions;

public interface TwoArgFunction<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {

  R invoke(P1 p1, P2 p2);
}
