/*
 * Robolectric tests for the post pager, each of which seeds the app's Room database and media
 * folder with two posts and then starts the app through AppDriver. A test opens a post by tapping
 * its text, then drives the pager or the editor. seed inserts the post row, then the tag, then the
 * link between them built from the two returned ids, and then one PNG file and one media row per
 * photo, so each later insert depends on an earlier id. swipe moves between pages and shows checks
 * that page's title, tag chip, photo count and share text. The editor test checks that deleting
 * removes both the row and that post's image file.
 */
package jobs;

import static jobs.PostEditorTest.dialog;
import static jobs.PostEditorTest.page;
import static jobs.PostEditorTest.posts;
import static jobs.PostEditorTest.screen;
import static jobs.PostEditorTest.tap;
import static jobs.PostEditorTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.addpost.AddPostFragment;
import app.data.post.PostDao;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import net.zalrenor.app.data.local.room.UTRoomDatabase;
import net.zalrenor.app.domain.models.FullPost;
import net.zalrenor.app.domain.models.Post;
import net.zalrenor.app.domain.models.PostMedia;
import net.zalrenor.app.domain.models.PostTag;
import net.zalrenor.app.domain.models.Tag;
import net.zalrenor.undertrees.R;
import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostPagerTest {

    @Test
    public void swipesBetweenTwoPostsShowingTheirTagsPhotosAndShareText() throws Exception {
        // Lake gets two photos here so the carousel count differs between the pages: 2 for Lake
        // and 1 for Forest.
        AppDriver app = startWithTwoPosts(2);

        // Tapping Lake's content opens the pager on Lake, the newer of the two posts.
        app.tap("sun on the lake");
        shows(app, "Lake", "# summer", 2);
        // With ViewPager2 in a left-to-right layout, a negative drag moves to the next page, here
        // the older Forest, and the positive drag that follows moves back to Lake.
        swipe(app, -0.6f);
        shows(app, "Forest", "# autumn", 1);
        swipe(app, 0.6f);
        shows(app, "Lake", "# summer", 2);
    }

    @Test
    public void editOpensTheEditorOnThatPostAndDeleteRemovesIt() throws Exception {
        // One Lake photo is enough here, because only Lake0.png is checked after the delete.
        AppDriver app = startWithTwoPosts(1);

        app.tap("rain in the forest");
        // Edit on the shown page must open the editor already filled with Forest's title and
        // content.
        tap(page(app), "tvEdit");
        assertTrue(app.fragmentIn(R.id.mainContainer) instanceof AddPostFragment);
        assertEquals("Forest", ((TextView) view(screen(app), "edtTitle")).getText().toString());
        assertEquals("rain in the forest", ((TextView) view(screen(app), "edtContent")).getText().toString());
        // Delete asks for confirmation, so the dialog's positive button has to be tapped before
        // anything is removed.
        tap(screen(app), "tvDelete");
        tap(dialog(), "tvPositive");
        PostEditorTest.closed(app);
        // Once the editor has closed, the pager falls back to the only remaining post, Lake.
        assertEquals("Lake", ((TextView) view(page(app), "tvTitle")).getText().toString());

        // The deletion must reach storage too: one row left, and Forest's image file gone while
        // Lake's stays.
        List<FullPost> left = posts();
        assertEquals(1, left.size());
        assertEquals("Lake", left.get(0).getPostContent().getTitle());
        File medias = new File(app.activity.getApplicationInfo().dataDir, "medias");
        assertTrue(new File(medias, "Lake0.png").exists());
        assertFalse(new File(medias, "Forest0.png").exists());
    }

    /** Stores two posts, Lake (the newer, with the given number of photos) and Forest, then starts the app. */
    private static AppDriver startWithTwoPosts(int lakePhotos) throws Exception {
        // The dates are epoch milliseconds, and Lake's 2_000_000_000_000 is larger than Forest's
        // 1_900_000_000_000, which makes Lake the newer post.
        seed("Lake", "sun on the lake", 2_000_000_000_000L, "summer", lakePhotos);
        seed("Forest", "rain in the forest", 1_900_000_000_000L, "autumn", 1);
        // The six-second wait gives the started app time to load before the test interacts with
        // it.
        return new AppDriver().waitSeconds(6);
    }

    /** Drags the pager sideways by the given part of its width, as a finger does. */
    private static void swipe(AppDriver app, float part) {
        ViewPager2 pager = (ViewPager2) view(screen(app), "vpPosts");
        // A fake drag must be begun before fakeDragBy and ended after it, and the drag has to be
        // more than half the width so the pager settles on the neighbouring page instead of
        // snapping back.
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth() * part);
        pager.endFakeDrag();
        // The one-second wait lets the pager settle before the next page is read.
        app.waitSeconds(1);
    }

    /** Checks the page shown: its title, tag chip, photos and the text its share button sends. */
    private static void shows(AppDriver app, String title, String tag, int photos) {
        View page = page(app);
        assertEquals(title, ((TextView) view(page, "tvTitle")).getText().toString());
        // tag is the chip's shown text, for example "# summer".
        assertTrue(view(page, tag).isShown());
        ViewGroup carousel = (ViewGroup) view(page, "carousel");
        // The carousel's first child is a ViewPager2, and its adapter's item count equals the
        // number of photos stored for the post.
        assertEquals(photos, ((ViewPager2) carousel.getChildAt(0)).getAdapter().getItemCount());
        tap(page, "tvShare");
        // Share starts a chooser, and the intent that carries the text is the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must hold the title followed by a blank line, and also the page's
        // content text.
        assertTrue(text, text.contains(title + "\n\n"));
        assertTrue(text, text.contains(((TextView) view(page, "tvContent")).getText()));
    }

    /**
     * Runs a Room suspend DAO call from Java by blocking on it with runBlocking. The lambda's
     * continuation is handed to the DAO, and the DAO's result is returned, for example the new row
     * id as a boxed Long.
     */
    private static Object run(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /** Stores a post with a tag and its photos, as the editor would have. */
    private static void seed(String title, String content, long date, String tag, int photos) throws Exception {
        // The database is opened directly before the app starts and is closed at the end of
        // seeding.
        UTRoomDatabase database = UTRoomDatabase.build(RuntimeEnvironment.getApplication());
        File medias = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "medias");
        medias.mkdirs();
        PostDao dao = database.postDao();
        // The new post id comes back as a Long and is narrowed to int for PostTag and PostMedia.
        // Apart from the title, the content and the two equal dates, every field of the Post is
        // fixed.
        int id = (int) (long) run((scope, c) -> dao.insertPost(new Post(0, 3, 1, title, content, date, date, "", 12f, "", Color.WHITE), c));
        int tagId = (int) (long) run((scope, c) -> dao.insertTag(new Tag(0, tag), c));
        // The link row needs both the post id and the tag id, which is why it is inserted after
        // them.
        run((scope, c) -> dao.insertPostTags(List.of(new PostTag(id, tagId)), c));
        for (int i = 0; i < photos; i++) {
            // Each file name is the title plus its index, for example Lake0.png and Lake1.png,
            // which are the names the delete test checks.
            String name = title + i + ".png";
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            // The first photo is filled red and the rest blue.
            bitmap.eraseColor(i == 0 ? Color.RED : Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(new File(medias, name))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The media row records only the file name, and the file itself was written into the
            // medias folder just above.
            run((scope, c) -> dao.insertMedias(List.of(new PostMedia(0, id, PostMedia.MEDIA_TYPE_IMAGE, name)), c));
        }
        database.close();
    }
}
