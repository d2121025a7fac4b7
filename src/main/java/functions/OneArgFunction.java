package functions;

/** Function interfaces with one argument and a result. */
public interface OneArgFunction<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {

  /**
   * Callers pass one argument; R is the result of the Function1 it is.
   */
  R invoke(P1 p1);

  /** The same call under the name some observers use. */
  default R apply(P1 p1) {
    return invoke(p1);
  }
}
