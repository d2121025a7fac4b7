/*
 * Receives the Intent that CameraPickClickListener's builder produces and launches it on the
 * owning fragment's moodLauncher with no launch options, returning Unit.
 */
package app.addpost;

import android.content.Intent;

import ads.core.le2;

public final class LaunchIntentAction extends cg.k_2 implements bg.l_2 {
    public final AddPostFragment owner;

    public LaunchIntentAction(AddPostFragment addPostFragment) {
        super(1);
        this.owner = addPostFragment;
    }

    @Override
    public Object k(Object value) {
        Intent intent = (Intent) value;
        le2.m(intent, "intent");

        this.owner.moodLauncher.launch(intent, null);
        return kotlin.Unit.INSTANCE;
    }
}
