/*
 * Robolectric tests of the post editor that type, tap and drag through real views and feed picker
 * and drawing results back by hand. They then read the saved posts straight from the Room database
 * and the stored pictures from the media folder. view, find and tap locate a shown view by id
 * name, tag or text, so one string can address a button, a dialog entry or a label. await and
 * closed poll the app in half-second steps for up to 30 seconds.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import com.divyanshu.draw.activity.DrawingActivity;
import com.divyanshu.draw.widget.DrawView;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;

import app.addpost.AddPostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import net.zalrenor.app.data.local.room.UTRoomDatabase;
import net.zalrenor.app.domain.models.FullPost;
import net.zalrenor.app.domain.models.Post;
import net.zalrenor.undertrees.R;
import start.AppDriver;

/**
 * Native graphics makes bitmaps hold real pixels, which the picture and stroke checks read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostEditorTest {

    @Test
    public void writesTwoPostsWithTheirStyleAndShowsThemAtHome() throws Exception {
        AppDriver app = new AppDriver().waitSeconds(6);
        // Each call saves a post with every field: a day and hour for the date, a mood entry, a
        // font, one preset text colour, a tag and an 80×60 photo in one colour.
        write(app, "Morning", "Sun on the lake", 10, 9, "1_4", "caveat", 0xFFF44336, "lake", Color.BLUE);
        write(app, "Evening", "Rain at night", 12, 21, "1_2", "montserrat", 0xFF2196F3, "rain", Color.GREEN);

        List<FullPost> posts = posts();
        assertEquals(2, posts.size());
        Post first = posts.get(0).getPostContent();
        assertEquals("Morning", first.getTitle());
        assertEquals("Sun on the lake", first.getContent());
        // The mood entry "1_4" is stored as mood 4.
        assertEquals(4, first.getMood());
        assertEquals("caveat", first.getFont());
        assertEquals(0xFFF44336, first.getTextColor());
        assertEquals("lake", posts.get(0).getPostTags().iterator().next().getTagName());
        // The saved picture keeps the 80-pixel width of the picked photo.
        assertEquals(80, picture(app, posts.get(0)).getWidth());
        // The size comes from dragging the size bar to hour/24 of its track (9/24 here) and is
        // expected within 1 of the hour.
        assertEquals(9f, first.getFontSize(), 1f);
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(first.getPostDate());
        assertEquals(10, date.get(Calendar.DAY_OF_MONTH));
        assertEquals(9, date.get(Calendar.HOUR_OF_DAY));
        Post second = posts.get(1).getPostContent();
        assertEquals(2, second.getMood());
        assertEquals("montserrat", second.getFont());
        assertEquals("rain", posts.get(1).getPostTags().iterator().next().getTagName());
        assertEquals(21f, second.getFontSize(), 1f);
        assertEquals(0xFF2196F3, second.getTextColor());
        assertTrue(app.find("Rain at night").isShown());
        assertTrue(app.find("Sun on the lake").isShown());
    }

    @Test
    public void editsAPostOpenedFromHome() throws Exception {
        AppDriver app = new AppDriver().waitSeconds(6);
        quickPost(app, "First", "first words");
        quickPost(app, "Second", "second words");

        // Tapping the text opens that post in the pager; its edit button then reopens it in the
        // editor with the content filled in.
        app.tap("first words");
        tap(page(app), "tvEdit");
        View editor = screen(app);
        assertEquals("first words", ((TextView) view(editor, "edtContent")).getText().toString());
        app.type("edtContent", "first words, changed");
        tap(editor, "ivMood");
        tap(dialog(), "1_5");
        tap(editor, "btnSave");
        closed(app);

        List<FullPost> posts = posts();
        assertEquals(2, posts.size());
        // The edit replaces the first post in place: still two posts, the second untouched, and
        // the new mood 5 comes from "1_5".
        assertEquals("first words, changed", posts.get(0).getPostContent().getContent());
        assertEquals(5, posts.get(0).getPostContent().getMood());
        assertEquals("second words", posts.get(1).getPostContent().getContent());
    }

    @Test
    public void refusesAnEmptyPostButSavesAPhotoAlone() throws Exception {
        AppDriver app = new AppDriver().waitSeconds(6);
        app.tap("btnAdd");
        app.type("edtTitle", "Only a title");
        // A title alone counts as empty, so the error shows and nothing is saved.
        tap(screen(app), "btnSave");

        assertTrue(app.find(app.activity.getString(R.string.empty_error)).isShown());
        assertEquals(0, posts().size());
        tap(screen(app), "ivAddImage");
        tap(dialog(), "tvGallery");
        // A picture with no text is enough to save a post with one media entry.
        pickFromGallery(app, Color.RED);
        tap(screen(app), "btnSave");
        closed(app);
        assertEquals(1, posts().size());
        assertEquals(1, posts().get(0).getPostMedias().size());
    }

    @Test
    public void keepsTheDraftWhenTheEditorClosesUnsaved() throws Exception {
        AppDriver app = new AppDriver().waitSeconds(6);
        app.tap("btnAdd");
        app.type("edtTitle", "A title to keep");
        // Going back keeps the typed title as a draft for the next editor.
        app.back();
        app.tap("btnAdd");
        assertEquals("A title to keep", ((TextView) view(screen(app), "edtTitle")).getText().toString());
        app.type("edtContent", "words to keep");
        // The draft also survives destroying the activity and starting a new app, and it is never
        // saved as a post.
        app.controller.pause().stop().destroy();

        AppDriver again = new AppDriver().waitSeconds(6);
        again.tap("btnAdd");
        assertEquals("A title to keep", ((TextView) view(screen(again), "edtTitle")).getText().toString());
        assertEquals("words to keep", ((TextView) view(screen(again), "edtContent")).getText().toString());
        assertEquals(0, posts().size());
    }

    @Test
    public void drawsUndoesRedoesClearsAndSavesThePictureToThePost() throws Exception {
        AppDriver app = new AppDriver().waitSeconds(6);
        app.tap("btnAdd");
        tap(screen(app), "ivAddImage");
        tap(dialog(), "tvDrawing");
        // The editor starts the drawing activity for a result, and the test builds that activity
        // from the same intent.
        Intent toDrawing = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        Activity drawing = Robolectric.buildActivity(DrawingActivity.class, toDrawing).setup().get();
        View screen = drawing.getWindow().getDecorView();
        DrawView canvas = (DrawView) view(screen, "draw_view");
        stroke(canvas, 0.2f);
        stroke(canvas, 0.7f);
        assertEquals(2, strokesShown(canvas));
        // The symbol buttons act as follows: the first removes the last stroke and the second
        // brings it back. The third clears all strokes, and the first used after a clear restores
        // both. The check mark finishes with the picture.
        tap(screen, "\u21B6");
        assertEquals(1, strokesShown(canvas));
        tap(screen, "\u21B7");
        assertEquals(2, strokesShown(canvas));
        tap(screen, "\u2327");
        assertEquals(0, strokesShown(canvas));
        tap(screen, "\u21B6");
        assertEquals(2, strokesShown(canvas));
        tap(screen, "\u2713");

        assertTrue(drawing.isFinishing());
        // The drawing's result is handed back to the main activity by hand, matching how the
        // drawing was started.
        shadowOf(app.activity).receiveResult(toDrawing, shadowOf(drawing).getResultCode(), shadowOf(drawing).getResultIntent());
        app.waitSeconds(1);
        // The returned picture shows in the editor's carousel before saving.
        assertTrue(view(screen(app), "carousel").isShown());
        app.type("edtContent", "a drawing");
        tap(screen(app), "btnSave");
        closed(app);
        // The stored picture still has ink at both stroke heights.
        assertEquals(2, strokesIn(picture(app, posts().get(0))));
    }

    /** The post's first picture as stored in the media folder. */
    private static Bitmap picture(AppDriver app, FullPost post) throws Exception {
        String name = post.getPostMedias().iterator().next().getMediaName();
        // Pictures are kept in "medias" under the app's data directory, named by their media row.
        try (FileInputStream in = new FileInputStream(new File(app.activity.getApplicationInfo().dataDir, "medias/" + name))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** A horizontal stroke across the canvas at the given height. */
    private static void stroke(View canvas, float height) {
        long now = SystemClock.uptimeMillis();
        // The stroke runs from 10% to 90% of the width through the middle, so the centre pixel
        // read by strokesIn lies on it.
        float y = canvas.getHeight() * height;
        float width = canvas.getWidth();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width * 0.1f, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, width * 0.5f, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, width * 0.9f, y, 0));
    }

    private static int strokesShown(DrawView canvas) {
        return strokesIn(canvas.getBitmap());
    }

    /** How many of the two stroke heights (20% and 70%) have ink in the middle of the picture. */
    private static int strokesIn(Bitmap picture) {
        int count = 0;
        for (float height : new float[] {0.2f, 0.7f}) {
            // Any pixel that is not pure white counts as ink; with strokes at 0.2 and 0.7 the
            // result is 0, 1 or 2.
            count += picture.getPixel(picture.getWidth() / 2, (int) (picture.getHeight() * height)) != Color.WHITE ? 1 : 0;
        }
        return count;
    }

    private static void quickPost(AppDriver app, String title, String content) {
        app.tap("btnAdd");
        app.type("edtTitle", title);
        app.type("edtContent", content);
        tap(screen(app), "btnSave");
        closed(app);
    }

    /** The post page shown in the pager. */
    static View page(AppDriver app) {
        ViewPager2 pager = (ViewPager2) view(screen(app), "vpPosts");
        // The current page's fragment is looked up by the tag "f" plus the pager's current item.
        return ((FragmentActivity) app.activity).getSupportFragmentManager()
                .findFragmentByTag("f" + pager.getCurrentItem()).requireView();
    }

    /** Opens the editor from home and writes a post with every field, then saves it. */
    private void write(AppDriver app, String title, String content, int day, int hour, String mood, String font,
                       int color, String tag, int photoColor) throws Exception {
        app.tap("btnAdd");
        app.type("edtTitle", title);
        app.type("edtContent", content);
        View editor = screen(app);
        tap(editor, "laDateTime");
        // The day is tapped by its number text; a string starting with a digit is never taken as
        // an id name.
        tap(dialog(), day + "");
        TimePicker time = (TimePicker) view(dialog(), "datetimeTimePicker");
        time.setHour(hour);
        time.setMinute(0);
        tap(dialog(), "md_button_positive");
        tap(editor, "ivMood");
        tap(dialog(), mood);
        tap(editor, "ivFont");
        tap(editor, font);
        // Example: hour 21 drags to 21/24 = 0.875 of the track.
        drag((SeekBar) view(editor, "sbFontSize"), hour / 24f);
        tap(editor, "vTextColor");
        ViewGroup grid = (ViewGroup) view(dialog(), "colorPresetGrid");
        // The preset colours in grid order; the wanted colour's index picks the grid cell. For
        // example, 0xFFF44336 is cell 4 and 0xFF2196F3 is cell 8, so only these colours can be
        // passed.
        List<Integer> colors = List.of(Color.WHITE, 0xFFBDBDBD, 0xFF616161, Color.BLACK, 0xFFF44336, 0xFFE91E63,
                0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3);
        grid.getChildAt(colors.indexOf(color)).performClick();
        tap(dialog(), "md_button_positive");
        tap(editor, "btnAddTag");
        ((TextView) view(dialog(), "edtTag")).setText(tag);
        tap(dialog(), "tvOK");
        // Waits until the new tag shows in the tags row before moving on.
        await(app, view(editor, "laTags"), tag);
        tap(editor, "ivAddImage");
        tap(dialog(), "tvGallery");
        pickFromGallery(app, photoColor);
        tap(editor, "btnSave");
        closed(app);
    }

    /** Lets time pass until the view shows, and gives it. */
    static View await(AppDriver app, View root, String idTextOrTag) {
        // At most 60 half-second waits, 30 seconds in all; if the view is still missing, view
        // throws an AssertionError.
        for (int i = 0; i < 60 && find(root, 0, idTextOrTag) == null; i++) {
            app.waitSeconds(0.5);
        }
        return view(root, idTextOrTag);
    }

    /** Lets time pass until the editor has closed after a save. */
    static void closed(AppDriver app) {
        // Same 30-second bound; the editor counts as closed once another fragment fills the main
        // container.
        for (int i = 0; i < 60 && app.fragmentIn(R.id.mainContainer) instanceof AddPostFragment; i++) {
            app.waitSeconds(0.5);
        }
        assertFalse(app.fragmentIn(R.id.mainContainer) instanceof AddPostFragment);
    }

    private static void pickFromGallery(AppDriver app, int color) throws Exception {
        ShadowActivity main = shadowOf(app.activity);
        // The editor started the picker for a result; the picker, built from that intent, starts a
        // GET_CONTENT request of its own.
        Intent toPicker = main.getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker).setup().get();
        Intent toGallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, toGallery.getAction());
        // An 80×60 PNG filled with the given colour is written to the cache and returned as the
        // gallery's choice.
        File photo = new File(app.activity.getCacheDir(), "gallery-" + color + ".png");
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(toGallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picker's own result is then passed back to the main activity, and one second lets
        // the editor take the picture.
        main.receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        app.waitSeconds(1);
    }

    private static void drag(SeekBar bar, float fraction) {
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // x is the fraction across the track between the paddings: width 200 and paddings of 10
        // give 10 + 0.375 × 180 = 77.5 for 0.375.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    static List<FullPost> posts() throws Exception {
        // Opens its own database instance and collects every post dated 0 to Long.MAX_VALUE by
        // running the suspend DAO call in runBlocking. It sorts them by post id so index 0 is the
        // first saved, then closes the instance.
        UTRoomDatabase database = UTRoomDatabase.build(RuntimeEnvironment.getApplication());
        List<FullPost> posts = new ArrayList<>(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> database.postDao().getPostsBetweenDates(0, Long.MAX_VALUE, continuation)));
        posts.sort(Comparator.comparingInt(post -> post.getPostContent().getPostId()));
        database.close();
        return posts;
    }

    static View dialog() {
        // The newest dialog's whole window, so the finders search its full view tree.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static View screen(AppDriver app) {
        // The root view of whichever fragment fills the main container.
        return app.fragmentIn(R.id.mainContainer).requireView();
    }

    static View view(View root, String idTextOrTag) {
        // Only a string starting with a letter is looked up as an id name. getIdentifier gives 0
        // when no such id exists, so text like "Next step" falls through to text matching.
        int id = Character.isLetter(idTextOrTag.charAt(0))
                ? root.getResources().getIdentifier(idTextOrTag, "id", root.getContext().getPackageName()) : 0;
        View view = find(root, id, idTextOrTag);
        if (view == null) {
            throw new AssertionError("no shown view " + idTextOrTag);
        }
        return view;
    }

    static void tap(View root, String idTextOrTag) {
        View view = view(root, idTextOrTag);
        // The match may be a label inside a clickable row or button, so the click goes to the
        // nearest clickable ancestor.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling the main looper runs the work the click posted before the test continues.
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, int id, String textOrTag) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown()) {
            return null;
        }
        // With a real id, only the id or the tag counts; with id 0, a TextView whose text equals
        // the string also matches. The tree is searched depth first and the first match wins.
        if (id != 0 && view.getId() == id || textOrTag.equals(view.getTag())
                || id == 0 && view instanceof TextView && textOrTag.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, textOrTag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
