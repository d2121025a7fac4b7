/*
 * Robolectric tests of the passcode lock. lockWith walks the settings screens to set a secure
 * question, a PIN entered twice and the lock switch. leaveAndReturn backdates
 * MainActivity.lastPauseTime by an hour across a stop and restart so the lock comes up. The tests
 * then check the stored settings, the "unlock" fragment, and what the old PIN, the new PIN or the
 * secure answer does.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.jakewharton.processphoenix.ProcessPhoenix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.contract.UserSettingsRepository;
import net.zalrenor.app.MainActivity;
import net.zalrenor.undertrees.R;
import passcodeui.PasscodeFragment;
import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    @Test
    public void aPinSetThenChangedLocksTheAppUntilItIsEntered() throws Exception {
        AppDriver app = new AppDriver().waitSeconds(6);
        UserSettingsRepository settings = ((MainActivity) app.activity).getSettings();
        lockWith(app, "First pet?", "Rex", "1234");
        assertEquals("First pet?", settings.getSecureQuestion());
        assertEquals("Rex", settings.getSecureAnswer());
        assertTrue(settings.isPasscodeEnabled());
        // The change-question screen shows the saved question.
        app.tap("tvChangeQuestion").find("First pet?");
        app.back();

        // Changing the PIN asks for the current PIN, then the new one, then the new one again
        // after "Next step".
        app.tap("laChangePassCode");
        pin(app, "1234");
        pin(app, "5678");
        app.tap("Next step");
        pin(app, "5678");
        // The passcode is stored encoded, so it is compared with encode of the expected digits.
        assertEquals(PasscodeFragment.encode("5678"), settings.getPasscode());

        leaveAndReturn(app);
        // The old PIN leaves the unlock screen up; the new one removes it and resets lastPauseTime
        // to 0.
        pin(app, "1234");
        assertTrue(unlockShown(app));
        pin(app, "5678");
        assertFalse(unlockShown(app));
        assertEquals(0L, ((MainActivity) app.activity).lastPauseTime);
    }

    @Test
    public void forgotPasscodeClearsTheLockOnlyForTheRightAnswer() throws Exception {
        AppDriver app = new AppDriver().waitSeconds(6);
        UserSettingsRepository settings = ((MainActivity) app.activity).getSettings();
        lockWith(app, "First pet?", "Rex", "1234");
        leaveAndReturn(app);
        app.tap("I cannot remember");

        // A wrong answer shows the mismatch message and leaves the passcode and lock as they were.
        app.type("edtAnswer", "Max").tap("tvConfirm");
        app.find(app.activity.getString(R.string.answer_unmatched));
        assertEquals(PasscodeFragment.encode("1234"), settings.getPasscode());
        assertTrue(settings.isPasscodeEnabled());

        // The right answer empties the passcode and question, turns the lock off and restarts the
        // app through ProcessPhoenix.
        app.type("edtAnswer", "Rex").tap("tvConfirm");
        assertEquals("", settings.getPasscode());
        assertEquals("", settings.getSecureQuestion());
        assertFalse(settings.isPasscodeEnabled());
        assertEquals(ProcessPhoenix.class.getName(),
                shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Settings, passcode lock: the secure question, a PIN, then the lock switched on. */
    private static void lockWith(AppDriver app, String question, String answer, String pin) {
        app.tap("btnSettings").tap("laPasslock").tap("tvChangePasslock");
        app.type("edtQuestion", question).type("edtAnswer", answer).tap("tvSave");
        // Confirms the dialog that follows saving the question; only then can the PIN be set.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        app.waitSeconds(0.5).tap("laChangePassCode");
        pin(app, pin);
        app.tap("Next step");
        pin(app, pin);
        app.tap("swLock");
    }

    private static void pin(AppDriver app, String digits) {
        for (char digit : digits.toCharArray()) {
            // Each digit is tapped through the keypad button whose text is that digit.
            app.tap(String.valueOf(digit));
        }
    }

    /** The app left for an hour, then brought back. */
    private static void leaveAndReturn(AppDriver app) {
        // Stops the activity and moves its recorded pause an hour (3,600,000 ms) back, so the
        // restart sees an hour away without real time passing.
        app.controller.pause().stop();
        ((MainActivity) app.activity).lastPauseTime -= 3_600_000L;
        app.controller.restart().resume();
        app.waitSeconds(1);
    }

    private static boolean unlockShown(AppDriver app) {
        Fragment unlock = ((MainActivity) app.activity).getSupportFragmentManager().findFragmentByTag("unlock");
        // The unlock screen counts as shown only when a fragment with that tag exists and is still
        // added.
        return unlock != null && unlock.isAdded();
    }
}
