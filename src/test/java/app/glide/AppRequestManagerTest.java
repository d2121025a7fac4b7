/*
 * Checks under Robolectric that Glide.with on the application yields the app's request manager,
 * and that its load returns the app's request builder type.
 */
package app.glide;

import static org.junit.Assert.assertTrue;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppRequestManagerTest {

    @Test
    public void glideHandsOutTheAppsRequestTypes() {
        // The cast fails the test on its own if Glide hands back any other request manager class.
        AppRequestManager requests = (AppRequestManager) Glide.with(RuntimeEnvironment.getApplication());

        assertTrue(requests.load("file:///none.jpg") instanceof GlideRequestBuilder);
    }
}
