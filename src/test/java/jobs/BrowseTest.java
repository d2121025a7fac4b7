/*
 * Seeds posts and tags through PostRepository, then drives the app's search, calendar, tag filter,
 * tag manager and photo gallery. Each test starts the app with AppDriver and reads the fragment in
 * mainContainer. Lists are read from the paging adapter's snapshot or from the views, after fixed
 * waits, since loading is asynchronous. Posts are dated on days of the current month at noon, so
 * the calendar test finds them in the month it shows. The test's database is built on the
 * application context and closed after each test.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.affirmations.data.PostRepository;
import app.beldeMex.BeldeMexAdapter;
import app.data.DatabaseProvider;
import yh.PostDetailsFragment;
import app.tags.TagFragment;
import app.ui.slider.SliderFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import net.zalrenor.app.data.local.room.UTRoomDatabase;
import net.zalrenor.app.domain.models.FullPost;
import net.zalrenor.app.domain.models.PostMedia;
import net.zalrenor.app.domain.models.Tag;
import net.zalrenor.undertrees.R;
import org.imaginativeworld.whynotimagecarousel.ImageCarousel;
import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Built on the application context and closed in close after each test; the repository writes
     * through it.
     */
    private final UTRoomDatabase database = UTRoomDatabase.build(RuntimeEnvironment.getApplication());
    private final PostRepository repository = new PostRepository(new DatabaseProvider(RuntimeEnvironment.getApplication()), database);

    @After
    public void close() {
        database.close();
    }

    /**
     * The given day of the current month and year at 12 o'clock; minutes and seconds stay those of
     * now.
     */
    private static long day(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        return calendar.getTimeInMillis();
    }

    /**
     * Each photo becomes a media row with zero ids; the LinkedHashSet keeps their order and drops
     * duplicate names.
     */
    private void post(String title, String content, int mood, int dayOfMonth, List<Integer> tags, String... photos) throws Exception {
        Set<PostMedia> medias = new LinkedHashSet<>();
        for (String photo : photos) {
            medias.add(new PostMedia(0, 0, 0, photo));
        }
        // runBlocking turns the suspending insertPost into a plain call; the post and its edit
        // date are both the given day.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.insertPost(
                mood, 1, title, content, day(dayOfMonth), day(dayOfMonth), medias, "caveat", 16f, -1, tags, cont));
    }

    /**
     * insertTagReturnId returns a boxed Long id, narrowed here to int.
     */
    private int tag(String name) throws Exception {
        return ((Long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.insertTagReturnId(new Tag(0, name), cont))).intValue();
    }

    /**
     * The tag names stored in the database, read directly and not through the screen.
     */
    private Set<String> storedTags() throws Exception {
        Set<String> names = new HashSet<>();
        for (Tag tag : (List<Tag>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.getAllTags(cont))) {
            names.add(tag.getTagName());
        }
        return names;
    }

    /**
     * The view of the fragment currently in mainContainer.
     */
    private static View shown(AppDriver app) {
        return app.fragmentIn(R.id.mainContainer).getView();
    }

    /** The views under root with the id, and the text when one is given. */
    private static List<TextView> texts(View root, int id, String text) {
        List<TextView> found = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView && (text == null || text.contentEquals(((TextView) root).getText()))) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i), id, text));
            }
        }
        return found;
    }

    /** The titles of the shown list, once it has loaded. */
    private static Set<String> titles(AppDriver app) {
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 40; i++) {
            app.waitSeconds(0.5);
            titles.clear();
            // snapshot holds only the items the paging adapter has loaded so far.
            for (Object post : ((PagingDataAdapter<?, ?>) ((RecyclerView) shown(app).findViewById(R.id.rvPosts)).getAdapter()).snapshot()) {
                titles.add(((FullPost) post).getPostContent().getTitle());
            }
        }
        return titles;
    }

    /**
     * Clicks the first ImageView with a click listener, depth first; returns false if none is
     * found.
     */
    private static boolean tapPhoto(View view) {
        if (view instanceof android.widget.ImageView && view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapPhoto(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The parent of the first tvDay with that text under the calendar, the cell that holds the day
     * and its dot.
     */
    private static View dayCell(AppDriver app, String day) {
        return (View) texts(shown(app).findViewById(R.id.calendarView), R.id.tvDay, day).get(0).getParent();
    }

    private static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    @Test
    public void searchFindsThePostsHavingTheWord() throws Exception {
        post("Lake", "A swim with the kids", 1, 15, List.of());
        post("Office", "Meeting", 2, 16, List.of());
        post("Home", "Kids asleep", 3, 17, List.of());
        AppDriver app = new AppDriver().waitSeconds(6).tap("btnSearch");
        // The search field appears only once the search screen is shown.
        app.waitUntil(100, () -> shown(app).findViewById(R.id.search_src_text).isShown());

        // "kids" matches both "with the kids" and "Kids asleep", so the match ignores case, and
        // Office is left out.
        app.type("search_src_text", "kids").waitSeconds(1);
        assertEquals(Set.of("Lake", "Home"), titles(app));

        app.type("search_src_text", "zebra").waitSeconds(1);
        assertEquals(Set.of(), titles(app));
        // No match shows the empty-state view.
        assertTrue(shown(app).findViewById(R.id.tvEmpty).isShown());
    }

    @Test
    public void aCalendarDayShowsItsMoodDotAndListsItsPosts() throws Exception {
        post("Lake", "Swim", 1, 15, List.of());
        post("Park", "Walk", 1, 15, List.of());
        post("Office", "Meeting", 5, 18, List.of());
        AppDriver app = new AppDriver().waitSeconds(6).tap("ivCalendar");

        // Waits until the dots are drawn, which needs the posts to be loaded.
        app.waitUntil(100, () -> dayCell(app, "18").findViewById(R.id.vDot).isShown());
        View day15 = dayCell(app, "15");
        View day16 = dayCell(app, "16");
        View day18 = dayCell(app, "18");
        assertTrue(day15.findViewById(R.id.vDot).isShown());
        // Mood 1 tints the dot green and mood 5 tints it dorange, both with SRC_ATOP.
        assertEquals(new PorterDuffColorFilter(ContextCompat.getColor(app.activity, R.color.green_500), PorterDuff.Mode.SRC_ATOP),
                day15.findViewById(R.id.vDot).getBackground().getColorFilter());
        assertEquals(new PorterDuffColorFilter(ContextCompat.getColor(app.activity, R.color.dorange_500), PorterDuff.Mode.SRC_ATOP),
                day18.findViewById(R.id.vDot).getBackground().getColorFilter());
        // A day without posts keeps its dot invisible, not gone.
        assertEquals(View.INVISIBLE, day16.findViewById(R.id.vDot).getVisibility());

        // Tapping a day lists only that day's posts.
        day15.performClick();
        app.waitSeconds(1);
        assertEquals(Set.of("Lake", "Park"), titles(app));
        day18.performClick();
        app.waitSeconds(1);
        assertEquals(Set.of("Office"), titles(app));
    }

    @Test
    public void theTagScreenListsThePostsHavingAllTheChosenTags() throws Exception {
        int trip = tag("trip");
        int family = tag("family");
        post("Lake", "Swim", 1, 15, List.of(trip, family));
        post("Office", "Meeting", 2, 16, List.of(trip));
        post("Home", "Sleep", 3, 17, List.of());
        // The sort button opens the tag screen.
        AppDriver app = new AppDriver().waitSeconds(6).tap("btnSort");
        assertTrue(app.fragmentIn(R.id.mainContainer) instanceof TagFragment);

        // Lake and Office both carry trip; adding family leaves only Lake, which has both tags.
        pickTag(app, "trip");

        assertEquals(Set.of("Lake", "Office"), titles(app));
        pickTag(app, "family");
        assertEquals(Set.of("Lake"), titles(app));
    }

    private static void pickTag(AppDriver app, String name) {
        // Typing filters the suggestions, and the drop-down is opened directly.
        app.type("tvTagInput", name).waitSeconds(1);
        ((AutoCompleteTextView) app.find("tvTagInput")).showDropDown();
        // Reads the drop-down's list through the private mPopup field of the text view and clicks
        // its first suggestion.
        ListView suggestions = ((ListPopupWindow) ReflectionHelpers.getField(app.find("tvTagInput"), "mPopup")).getListView();
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        app.waitSeconds(1);
    }

    @Test
    public void theTagManagerAddsRenamesAndDeletesAndRefusesATakenName() throws Exception {
        tag("trip");
        tag("family");
        AppDriver app = new AppDriver().waitSeconds(6).tap("btnSort").tap("ivTagManager");

        // Adds home through the add button's dialog.
        enterTag(app, shown(app).findViewById(R.id.btnAdd), "home");
        assertEquals(Set.of("trip", "family", "home"), tagRows(app));
        // A name already taken is refused with the "Tag exist" message.
        enterTag(app, shown(app).findViewById(R.id.btnAdd), "family");
        assertTrue(app.find("Tag exist").isShown());

        // The row's tvRestore label opens the rename dialog; trip becomes travel.
        enterTag(app, row(app, "trip").findViewById(R.id.tvRestore), "travel");
        assertEquals(Set.of("travel", "family", "home"), tagRows(app));

        row(app, "home").findViewById(R.id.tvDelete).performClick();
        app.waitSeconds(0.5);
        // A delete waits for the dialog's positive button.
        dialogView(R.id.tvPositive).performClick();
        assertEquals(Set.of("travel", "family"), tagRows(app));
        // The stored tags match the list after the delete.
        assertEquals(Set.of("travel", "family"), storedTags());
    }

    private static View row(AppDriver app, String name) {
        // The parent of the first tvName with that name, the row holding its labels.
        return (View) texts(shown(app), R.id.tvName, name).get(0).getParent();
    }

    /** Taps the add button or a row's edit label, and enters the name in the dialog. */
    private static void enterTag(AppDriver app, View button, String name) {
        button.performClick();
        app.waitSeconds(0.5);
        ((EditText) dialogView(R.id.edtTag)).setText(name);
        dialogView(R.id.tvOK).performClick();
        app.waitSeconds(0.5);
    }

    /**
     * Like titles, always waits the full 20 s of app time and returns the rows last seen.
     */
    private static Set<String> tagRows(AppDriver app) {
        Set<String> rows = new HashSet<>();
        for (int i = 0; i < 40; i++) {
            app.waitSeconds(0.5);
            rows.clear();
            for (TextView row : texts(shown(app).findViewById(R.id.rvTags), R.id.tvName, null)) {
                rows.add(row.getText().toString());
            }
        }
        return rows;
    }

    @Test
    public void theGalleryShowsThePhotosAndATapOpensThePostAndItsSlider() throws Exception {
        // Lake has two photos and Office one, so the gallery has 3 items.
        post("Lake", "Swim", 1, 15, List.of(), "JPG_1.jpg", "JPG_2.jpg");
        post("Office", "Meeting", 2, 16, List.of(), "JPG_3.jpg");
        AppDriver app = new AppDriver().waitSeconds(6).tap("btnMedias");

        RecyclerView grid = shown(app).findViewById(R.id.rvMedias);
        BeldeMexAdapter adapter = (BeldeMexAdapter) grid.getAdapter();
        app.waitUntil(100, () -> adapter.getItemCount() == 3);
        assertEquals(3, grid.getChildCount());
        int lakePhoto = -1;
        // The gallery's order is not assumed; the loop finds the adapter position of Lake's second
        // photo.
        for (int i = 0; i < 3; i++) {
            if ("JPG_2.jpg".equals(adapter.peek(i).getMediaName())) {
                lakePhoto = i;
            }
        }
        // Tapping a photo opens the details of the post it belongs to.
        grid.findViewHolderForAdapterPosition(lakePhoto).itemView.performClick();
        app.waitUntil(100, () -> !texts(shown(app), R.id.tvTitle, "Lake").isEmpty());
        assertTrue(app.fragmentIn(R.id.mainContainer) instanceof PostDetailsFragment);
        // Exactly one Lake title on the details screen.
        assertEquals(1, texts(shown(app), R.id.tvTitle, "Lake").size());
        ImageCarousel carousel = shown(app).findViewById(R.id.carousel);
        // Position 1 is Lake's second photo.
        carousel.setCurrentPosition(1);
        app.waitSeconds(1);
        // Reaches the carousel's ViewPager2, its inner RecyclerView, and the item at position 1,
        // then taps its image.
        tapPhoto(((RecyclerView) ((ViewPager2) carousel.getChildAt(0)).getChildAt(0)).findViewHolderForAdapterPosition(1).itemView);
        app.waitSeconds(1);
        Fragment slider = app.fragmentIn(R.id.mainContainer);
        assertTrue(slider instanceof SliderFragment);
        // The slider's counter, a view with no id, shows the second of two photos.
        assertEquals(1, texts(slider.getView(), View.NO_ID, "2 / 2").size());
    }
}
