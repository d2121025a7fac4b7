/*
 * Suppression strategy calling Throwable.addSuppressed directly instead of through reflection.
 */
package wf;

public class a_2 extends b_2 {

  @Override
  public void a(Throwable receiver, Throwable exception) {
    receiver.addSuppressed(exception);
  }
}
