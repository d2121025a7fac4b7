/*
 * Callback interface notified with the ThanksFragment that triggered it.
 */
package app.thanks;

public interface ThanksCallback {
  public void onThanks(ThanksFragment fragment);
}
