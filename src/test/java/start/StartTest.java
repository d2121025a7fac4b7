/*
 * Starts the app through AppDriver and checks that the splash hands over to the home screen, with
 * its add button visible.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeFragment;
import net.zalrenor.undertrees.R;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theSplashLeadsToHome() throws Exception {
        // Six seconds of looper time let the splash finish before the checks.
        AppDriver app = new AppDriver().waitSeconds(6);

        assertTrue(app.fragmentIn(R.id.mainContainer) instanceof HomeFragment);
        assertEquals(View.VISIBLE, app.find("btnAdd").getVisibility());
    }
}
