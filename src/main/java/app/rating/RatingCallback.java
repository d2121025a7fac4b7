/*
 * Declares a single no-argument callback, onAction, for implementers to run.
 */
package app.rating;

public interface RatingCallback {
  public void onAction();
}
