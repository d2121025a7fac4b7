/*
 * Single-method callback that receives the MainActivity to act on.
 */
package app.di2;

import net.zalrenor.app.MainActivity;

public interface ActivityAction {
    void handle(MainActivity mainActivity);
}
