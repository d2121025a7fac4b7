/*
 * Kotlin Function4 whose invoke takes four arguments and returns R.
 */
package functions;

public interface FourArgFunction<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {

  R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
