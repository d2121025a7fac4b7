package functions;

/** Function interfaces with one argument and a result. */
public interface OneArgFunction<P1, R> extends qf.a_2<R> {

  /**
   * Callers pass one argument; R is also the type parameter of qf.a_2.
   */
  R invoke(P1 p1);
}
