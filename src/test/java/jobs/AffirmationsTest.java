/*
 * Drives the running app from the settings screen into the affirmation manager. The first test
 * adds three affirmations, hides one, edits one and deletes one. It checks the list rows and what
 * the repository returns, then relaunches the app and checks the splash text. The second test
 * checks that blank input is refused with a message and that surrounding spaces are trimmed. The
 * helpers act on the fragment in mainContainer and on the latest dialog. Each pauses the app
 * briefly after a click, because the list refreshes from the database.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.affirmation.ui.AffirmationManagerFragment;
import app.affirmations.data.AffirmationRepositoryImpl;
import app.data.DatabaseProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import net.zalrenor.app.data.local.room.UTRoomDatabase;
import net.zalrenor.app.domain.models.Affirmation;
import net.zalrenor.undertrees.R;
import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class AffirmationsTest {

    @Test
    public void affirmationsAreAddedHiddenEditedAndDeletedAndTheSplashShowsOnlyShownOnes() throws Exception {
        // Gives the app six seconds to start before the taps reach the settings screen.
        AppDriver app = new AppDriver().waitSeconds(6).tap("btnSettings").tap("laAffirmation");
        assertTrue(app.fragmentIn(R.id.mainContainer) instanceof AffirmationManagerFragment);

        // Each add opens the text dialog, which answer fills in and confirms.
        for (String text : new String[] {"I am calm", "I am kind", "I am here"}) {
            tapOnTop(app, R.id.btnAdd);
            answer(app, text);
        }
        // New affirmations start out shown.
        assertRows(app, "I am calm +", "I am kind +", "I am here +");

        // Clicking the checkbox hides the first affirmation, so its row turns to " -".
        row(app, "I am calm").findViewById(R.id.cbShow).performClick();
        assertRows(app, "I am calm -", "I am kind +", "I am here +");
        // Editing keeps the row in place and its shown state; only the text changes.
        row(app, "I am kind").findViewById(R.id.tvEdit).performClick();
        answer(app, "I am brave");
        assertRows(app, "I am calm -", "I am brave +", "I am here +");
        // A delete asks for confirmation first; tvPositive is its confirm button.
        row(app, "I am here").findViewById(R.id.tvDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        app.waitSeconds(0.5);
        assertRows(app, "I am calm -", "I am brave +");
        // A second database instance on the same context reads what the app stored; it is closed
        // once read.
        UTRoomDatabase database = UTRoomDatabase.build(app.activity);
        // runBlocking runs the suspending getAffirmations by passing it the lambda's continuation.
        Object showing = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new AffirmationRepositoryImpl(new DatabaseProvider(app.activity), database).getAffirmations(cont));
        database.close();
        assertEquals(List.of(new Affirmation(2, true, "I am brave")), showing);

        // The first activity is taken through pause, stop and destroy before a new AppDriver
        // launches the app again.
        app.controller.pause().stop().destroy();
        AppDriver again = new AppDriver();
        // Waits until the splash's tvAffirmation exists and is on screen, because findViewById
        // returns null before the layout is there.
        again.waitUntil(10, () -> again.activity.findViewById(R.id.tvAffirmation) != null && again.activity.findViewById(R.id.tvAffirmation).isShown());
        assertEquals("I am brave", ((TextView) again.find("tvAffirmation")).getText().toString());
    }

    @Test
    public void aBlankAddAndAnEmptyEditAreRefused() throws Exception {
        AppDriver app = new AppDriver().waitSeconds(6).tap("btnSettings").tap("laAffirmation");
        tapOnTop(app, R.id.btnAdd);
        // Text made only of spaces is refused with the add dialog's message.
        answer(app, "   ");
        app.find("Please enter affirmation");
        tapOnTop(app, R.id.btnAdd);
        answer(app, " I am calm ");
        assertRows(app, "I am calm +");

        row(app, "I am calm").findViewById(R.id.tvEdit).performClick();
        answer(app, "");
        // The edit dialog's message has a capital A, unlike the add dialog's, and the row keeps
        // its old text.
        app.find("Please enter Affirmation");
        assertRows(app, "I am calm +");
    }

    /**
     * Clicks a view of the fragment now in mainContainer, then lets the app run half a second.
     */
    private static void tapOnTop(AppDriver app, int id) {
        app.fragmentIn(R.id.mainContainer).requireView().findViewById(id).performClick();
        app.waitSeconds(0.5);
    }

    /** Types the text in the open affirmation dialog and confirms it. */
    private static void answer(AppDriver app, String text) {
        // The latest dialog is the one the previous click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtText)).setText(text);
        dialog.findViewById(R.id.tvOK).performClick();
        app.waitSeconds(0.5);
    }

    /** Waits for the rows (text, + shown or - hidden) to come from the database, then checks them. */
    private static void assertRows(AppDriver app, String... expected) {
        // Polls until the rows match, then asserts again so a timeout fails with the expected and
        // actual lists.
        app.waitUntil(10, () -> rows(app).equals(List.of(expected)));
        assertEquals(List.of(expected), rows(app));
    }

    private static List<String> rows(AppDriver app) {
        // Only the row views the RecyclerView has laid out are read, not every item of its
        // adapter.
        RecyclerView list = app.fragmentIn(R.id.mainContainer).requireView().findViewById(R.id.rvAffirmations);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tvText)).getText() + (((CheckBox) row.findViewById(R.id.cbShow)).isChecked() ? " +" : " -"));
        }
        return rows;
    }

    /**
     * Returns the first laid-out row whose text equals the given text exactly.
     */
    private static View row(AppDriver app, String text) {
        RecyclerView list = app.fragmentIn(R.id.mainContainer).requireView().findViewById(R.id.rvAffirmations);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tvText)).getText())) {
                return list.getChildAt(i);
            }
        }
        // The error lists the rows that were there, so a failed lookup shows what the list held.
        throw new AssertionError("no row " + text + " in " + rows(app));
    }
}
