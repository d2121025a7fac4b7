/*
 * Robolectric tests for the start and home screens: the splash affirmation and its countdown, the
 * exit dialog on back, the order of the post cards and the empty label, and the header buttons
 * that each open a screen. Tests that need data store it through the app's use cases and close the
 * database before AppDriver starts. The shown helper lets waitUntil poll for views that the app
 * fills in the background.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import affirmation.usecase.AddAffirmationUseCase;
import app.addpost.AddPostFragment;
import app.affirmations.data.AffirmationRepositoryImpl;
import app.affirmations.data.PostRepository;
import app.beldeMex.BeldeMexFragment;
import app.data.DatabaseProvider;
import app.home.HomeFragment;
import app.pellatra.CalendarFragment;
import app.post.CreatePostUseCase;
import app.search.SearchFragment;
import app.settings.language.SettingsFragment;
import app.splash.SplashFragment;
import app.tags.TagFragment;
import app.theme.coroutines.ThemeSelectFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import net.zalrenor.app.data.local.room.UTRoomDatabase;
import net.zalrenor.undertrees.R;
import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {
    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = 24 * 3600_000L;

    @Test
    public void theSplashShowsAnAffirmationCountsDownAndATapLeadsHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UTRoomDatabase database = UTRoomDatabase.build(context);
        // Two affirmations are added through the use case, so the splash may show either one.
        AffirmationRepositoryImpl affirmations = new AffirmationRepositoryImpl(new DatabaseProvider(context), database);
        for (String text : new String[] {"I am calm", "I am kind"}) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new AddAffirmationUseCase(affirmations).doWork(new AddAffirmationUseCase.Params(text), cont));
        }
        database.close();

        AppDriver app = new AppDriver();
        app.waitUntil(10, () -> shown(app, R.id.tvAffirmation));
        String shown = text(app.find("tvAffirmation"));
        assertTrue(shown, shown.equals("I am calm") || shown.equals("I am kind"));
        // The countdown reads 3, then 2 after 1.5 seconds, then 1 after one more second.
        assertEquals("3", text(app.find("tvBottom")));
        assertEquals("2", text(app.waitSeconds(1.5).find("tvBottom")));
        assertEquals("1", text(app.waitSeconds(1).find("tvBottom")));
        // After the countdown, a tap keeps the splash and changes its bottom label to
        // tap_to_continue, and only the next tap leads home.
        app.tap("laAffirmation").waitSeconds(1);
        assertEquals(context.getString(R.string.tap_to_continue), text(app.find("tvBottom")));
        assertTrue(app.fragmentIn(R.id.mainContainer) instanceof SplashFragment);

        app.tap("laAffirmation").waitSeconds(1);
        assertTrue(app.fragmentIn(R.id.mainContainer) instanceof HomeFragment);
    }

    @Test
    public void backAtHomeAsksBeforeLeaving() throws Exception {
        AppDriver app = new AppDriver().waitSeconds(6);

        // Back at home opens a dialog. Cancel closes it and leaves the activity and home in place,
        // while the positive button finishes the activity.
        app.back();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvCancel).performClick();
        app.waitSeconds(0.5);
        assertFalse(dialog.isShowing());
        assertFalse(app.activity.isFinishing());
        assertTrue(app.fragmentIn(R.id.mainContainer) instanceof HomeFragment);

        app.back();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        assertTrue(app.activity.isFinishing());
    }

    @Test
    public void homeShowsTheCardsOfThePostsNewestFirst() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UTRoomDatabase database = UTRoomDatabase.build(context);
        CreatePostUseCase save = new CreatePostUseCase(new PostRepository(new DatabaseProvider(context), database));
        long now = System.currentTimeMillis();
        // Rainy day is three days old and Lake day one day old, so Lake day has to come first.
        save(save, "Rainy day", "We read.", now - 3 * DAY);
        save(save, "Lake day", "We swam.", now - DAY);
        database.close();

        AppDriver app = new AppDriver().waitSeconds(6);
        RecyclerView list = (RecyclerView) app.find("rvPosts");
        // Waits up to ten seconds until both cards are laid out.
        app.waitUntil(10, () -> list.getChildCount() == 2);
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            cards.add(text(card.findViewById(R.id.tvTitle)) + ": " + text(card.findViewById(R.id.tvContent)));
        }
        // Each card is read as "title: content".
        assertEquals(List.of("Lake day: We swam.", "Rainy day: We read."), cards);
        assertFalse(shown(app, R.id.tvEmpty));
    }

    @Test
    public void homeShowsTheEmptyLabelWithNoPost() throws Exception {
        AppDriver app = new AppDriver().waitSeconds(6);
        app.waitUntil(10, () -> shown(app, R.id.tvEmpty));

        assertEquals(app.activity.getString(R.string.posts_empty_label), text(app.find("tvEmpty")));
    }

    @Test
    public void theHeaderButtonsOpenTheirScreens() throws Exception {
        AppDriver app = new AppDriver().waitSeconds(6);

        // Each pair holds a button's id name and the exact fragment class it opens. Back has to
        // return home after each button so the next one starts from there.
        Object[][] buttons = {{"btnAdd", AddPostFragment.class}, {"btnMedias", BeldeMexFragment.class},
                {"ivCalendar", CalendarFragment.class}, {"btnSort", TagFragment.class}, {"btnSearch", SearchFragment.class},
                {"btnSettings", SettingsFragment.class}, {"ivTheme", ThemeSelectFragment.class}};
        for (Object[] button : buttons) {
            app.tap((String) button[0]).waitSeconds(0.5);
            assertEquals(button[1], app.fragmentIn(R.id.mainContainer).getClass());
            app.back().waitSeconds(0.5);
            assertTrue((String) button[0], app.fragmentIn(R.id.mainContainer) instanceof HomeFragment);
        }
    }

    /** Saves a post as the editor does. */
    private static void save(CreatePostUseCase save, String title, String content, long date) throws InterruptedException {
        // Only the title, content and the two equal dates vary, and the other arguments are fixed,
        // with an empty set and an empty list.
        CreatePostUseCase.Params params = new CreatePostUseCase.Params(3, 1, title, content, date, date,
                Collections.emptySet(), "caveat", 16f, -1, Collections.emptyList());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> save.doWork(params, cont));
    }

    /** Lets time pass until the app's background work has reached the screen (10 seconds at most). */

    private static boolean shown(AppDriver app, int id) {
        // Null means the view is not in the current layout, which counts as not shown.
        View view = app.activity.findViewById(id);
        return view != null && view.isShown();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
