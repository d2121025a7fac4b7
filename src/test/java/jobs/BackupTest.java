/*
 * Runs the app's export and its two backup paths end to end. The export test seeds tagged and
 * dated posts, picks a tag and checks which posts reach the text file. The Drive test points the
 * app at a local server from DriveStandIn. It backs up, meets the wait between backups, deletes,
 * then restores with the server down and up again. The local test serves a temporary folder
 * through FolderProvider, a documents provider, and answers the folder picker with it. Suspending
 * DAO calls go through call, waitFor polls in real time while the app runs, and restarted looks
 * for the ProcessPhoenix intent a finished restore starts.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.jakewharton.processphoenix.ProcessPhoenix;

import app.contract.UserSettingsRepository;
import app.data.post.PostDao;
import app.di2.AppComponent;
import app.di2.InjectableApplication;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import net.zalrenor.app.MainActivity;
import net.zalrenor.app.data.local.room.UTRoomDatabase;
import net.zalrenor.app.domain.models.FullPost;
import net.zalrenor.app.domain.models.Post;
import net.zalrenor.app.domain.models.PostMedia;
import net.zalrenor.app.domain.models.PostTag;
import net.zalrenor.app.domain.models.Tag;
import net.zalrenor.undertrees.R;
import standin.DriveStandIn;
import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 86_400_000L;

    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void exportWritesThePostsOfTheRangeHavingTheTag() throws Exception {
        // The database is filled and closed before AppDriver starts the app, so the posts exist
        // from launch.
        UTRoomDatabase earlier = UTRoomDatabase.build(RuntimeEnvironment.getApplication());
        PostDao dao = earlier.postDao();
        // insertTag returns a boxed Long, so it is unboxed to long before narrowing to int.
        int trip = (int) (long) call(c -> dao.insertTag(new Tag(0, "trip"), c));
        call(c -> dao.insertTag(new Tag(0, "work"), c));
        // Beach day and Mountain hike carry the trip tag within a few days, Office has no tag, and
        // Old trip is ten days old.
        post(dao, "Beach day", 2, trip);
        post(dao, "Mountain hike", 3, trip);
        post(dao, "Office", 1, 0);
        post(dao, "Old trip", 10, trip);
        earlier.close();
        AppDriver app = new AppDriver().waitSeconds(6);

        // Opens the export screen and its tag chooser dialog.
        app.tap("btnSettings").tap("laExport").tap("laTags");
        Dialog tags = ShadowDialog.getLatestDialog();
        // The tag names and OK are searched for as text in the dialog's view tree; click climbs to
        // the clickable parent.
        click(tags.getWindow().getDecorView(), "trip");
        click(tags.getWindow().getDecorView(), "OK");
        // The text export card opens a create-document picker, which is read back next.
        app.waitSeconds(0.5).tap("cvTxt");
        File out = folder.newFile("export.txt");
        Intent picker = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        // Answers the picker with a file URI to a temporary file, so the export is written to this
        // machine.
        shadowOf(app.activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        // Waits until the export has written bytes, since the writing happens off the main thread.
        waitFor(app, () -> out.length() > 0);
        // The done message carries the count of exported posts, here Beach day and Mountain hike.
        app.waitSeconds(0.5).find(app.activity.getString(R.string.export_done, 2));

        String text = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("Beach day") && text.contains("Mountain hike") && text.contains("#trip"));
        // Office fails the tag filter and Old trip, ten days back, falls outside the range.
        assertFalse(text, text.contains("Office") || text.contains("Old trip"));

        // The PDF card only shows a message.
        app.tap("cvPdf").find("Premium feature + not available yet!");
    }

    @Test
    public void driveBackupsAreListedRestoredAndDeleted() throws Exception {
        // Folder where DriveStandIn keeps the uploaded files and their .properties metadata.
        File driveFolder = folder.newFolder("drive");
        DriveStandIn drive = DriveStandIn.start(driveFolder, 8765);
        // The finally block stops the server even when an assertion fails.
        try {
            AppDriver app = new AppDriver().waitSeconds(6);
            // The settings from MainActivity give access to the last backup time, which the waits
            // below read.
            UserSettingsRepository settings = ((MainActivity) app.activity).getSettings();
            // The DAO comes from the database the app itself holds, so inserted posts are the ones
            // it backs up.
            PostDao dao = database(app).postDao();
            // The post gets a photo file named by two media rows.
            photoTwice(app, dao, post(dao, "Beach day", 2, 0), "shell.jpg");
            app.tap("btnSettings").tap("laBackupRestore").tap("tvDrive").tap("tvLogin");
            app.tap("tvBackup");
            // The last backup time leaves 0 once the backup has finished.
            waitFor(app, () -> settings.getLastBackupTime() != 0L);
            assertEquals(1, backups(app).getChildCount());
            // The photo file reached the server beside the backup.
            assertTrue(uploaded(driveFolder, "shell.jpg"));
            // A second backup right away is refused with the backup_too_much message, filled with
            // "4m".
            app.tap("tvBackup").find(app.activity.getString(R.string.backup_too_much, "4m"));

            // Six minutes later: past the wait between two backups.
            long sixMinutesAgo = settings.getLastBackupTime() - 360_000L;
            // Moving the last backup time back 360,000 ms, six minutes, lets the next backup
            // through.
            settings.setLastBackupTime(sixMinutesAgo);
            // A second post makes the new backup hold 2 entries, so the two rows differ in name.
            post(dao, "Mountain hike", 3, 0);
            app.tap("tvBackup");
            // The finish of the new backup is seen as the time moving off the value just set.
            waitFor(app, () -> settings.getLastBackupTime() != sixMinutesAgo);
            assertEquals(2, backups(app).getChildCount());

            // Deletes the older backup, whose row shows "(1 entries)", after its confirmation.
            row(app, "(1 entries)").findViewById(R.id.tvDelete).performClick();
            confirm(app);
            waitFor(app, () -> backups(app).getChildCount() == 1);
            assertEquals(1, backups(app).getChildCount());

            // A third local post: a restore that keeps the data leaves 3 posts, one that replaces
            // it leaves 2.
            post(dao, "Office", 1, 0);
            // With Drive out of reach, a delete ends with a message and a restore keeps the posts.
            drive.stop();
            // Deleting the remaining backup while the server is down.
            row(app, "(2 entries)").findViewById(R.id.tvDelete).performClick();
            confirm(app);
            // waitFor returns true only if the alert dialog closed within its time.
            assertTrue(waitFor(app, () -> !((MainActivity) app.activity).alertDialog.isShowing()));
            app.find(app.activity.getString(R.string.error_happens));
            row(app, "(2 entries)").findViewById(R.id.tvRestore).performClick();
            confirm(app);
            // Three seconds give the failed restore time to end before the database is read.
            app.waitSeconds(3);
            // The failed restore left the database as it was: 3 posts.
            assertEquals(3, restoredPosts(app).size());

            // The server restarts on the same folder and port, so the 2-entry backup is back.
            drive = DriveStandIn.start(driveFolder, 8765);
            row(app, "(2 entries)").findViewById(R.id.tvRestore).performClick();
            confirm(app);
            // A successful restore asks for the process restart, seen as the ProcessPhoenix
            // activity start.
            assertTrue(waitFor(app, () -> restarted(app)));
            // The database now holds the 2 posts of the backup; the third, later post is gone.
            assertEquals(2, restoredPosts(app).size());
        } finally {
            // drive was reassigned on the restart, so this stops the newest server.
            drive.stop();
        }
    }

    @Test
    public void localBackupsAreWrittenListedRestoredAndDeleted() throws Exception {
        File backups = folder.newFolder("backups");
        // Creates FolderProvider under its authority and points its root at the temporary folder.
        Robolectric.buildContentProvider(FolderProvider.class).create(FolderProvider.AUTHORITY).get().root = backups;
        // A tree URI whose document id is ".", the root folder itself, as if the user had picked
        // it.
        Intent picked = new Intent().setData(DocumentsContract.buildTreeDocumentUri(FolderProvider.AUTHORITY, "."));
        AppDriver app = new AppDriver().waitSeconds(6);
        PostDao dao = database(app).postDao();
        photoTwice(app, dao, post(dao, "Beach day", 2, 0), "shell.jpg");
        app.tap("btnSettings").tap("laBackupRestore").tap("tvLocal");

        // A local backup asks for confirmation, then opens the folder picker answered by pick.
        app.tap("tvBackup");
        confirm(app);
        pick(app, picked);
        // After the first backup the folder holds two entries, one of them the medias folder
        // checked next.
        waitFor(app, () -> backups.list().length == 2);
        // The photo is copied under medias with its own file name.
        assertTrue(waitFor(app, () -> new File(backups, "medias/shell.jpg").exists()));
        post(dao, "Mountain hike", 3, 0);
        app.tap("tvBackup");
        confirm(app);
        pick(app, picked);
        // The second backup adds one more entry to the folder.
        waitFor(app, () -> backups.list().length == 3);

        // A restore lists the backups found in the picked folder; there are 2 rows.
        app.tap("tvRestore");
        confirm(app);
        pick(app, picked);
        assertEquals(2, backups(app).getChildCount());
        row(app, "(1 entries)").findViewById(R.id.tvDelete).performClick();
        confirm(app);
        assertEquals(1, backups(app).getChildCount());
        // Deleting the older backup removes its entry from the folder, leaving 2.
        assertEquals(2, backups.list().length);

        // Office is a third post, so a restore that took effect leaves 2.
        post(dao, "Office", 1, 0);
        row(app, "(2 entries)").findViewById(R.id.tvRestore).performClick();
        confirm(app);
        assertTrue(waitFor(app, () -> restarted(app)));
        assertEquals(2, restoredPosts(app).size());
    }

    /** Answers the folder picker the backup screen opened. */
    private static void pick(AppDriver app, Intent picked) {
        // Checks that the screen asked for a folder tree, then answers with the picked folder.
        Intent picker = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        shadowOf(app.activity).receiveResult(picker, Activity.RESULT_OK, picked);
        // One second lets the app act on the picker's result.
        app.waitSeconds(1);
    }

    private static List<FullPost> restoredPosts(AppDriver app) throws InterruptedException {
        // A fresh database instance reads what the restore left; the range 0 to Long.MAX_VALUE
        // takes every post date.
        UTRoomDatabase restored = UTRoomDatabase.build(app.activity);
        List<FullPost> posts = call(c -> restored.postDao().getPostsBetweenDates(0L, Long.MAX_VALUE, c));
        restored.close();
        return posts;
    }

    /** The documents provider of a folder on this machine, the one the user picks for backups. */
    public static class FolderProvider extends ContentProvider {
        /**
         * Must match the authority in the tree URI the test passes to the app.
         */
        static final String AUTHORITY = "jobs.backups";
        /**
         * Set by the test right after creation; every document id is a path under it.
         */
        File root;

        @Override
        public boolean onCreate() {
            // Nothing to set up, since root is assigned from outside.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The document id is a path relative to root, such as "." or "./medias".
            String id = DocumentsContract.getDocumentId(uri);
            MatrixCursor cursor = new MatrixCursor(projection);
            // A children URI lists the folder's entries; any other URI yields one null name, the
            // document itself.
            String[] names = uri.getPath().endsWith("/children") ? new File(root, id).list() : new String[] {null};
            for (String name : names) {
                // A child's id joins the parent's id and its name: "." and "medias" give
                // "./medias".
                String childId = name == null ? id : id + "/" + name;
                File file = new File(root, childId);
                // Fills the id, display name and MIME type columns from the file and leaves every
                // other column null; folders get the directory MIME type.
                cursor.addRow(Arrays.stream(projection).map(column -> column.equals(Document.COLUMN_DOCUMENT_ID) ? childId
                        : column.equals(Document.COLUMN_DISPLAY_NAME) ? file.getName()
                        : column.equals(Document.COLUMN_MIME_TYPE) ? (file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream")
                        : null).toArray());
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Uri uri = extras.getParcelable("uri");
            String id = DocumentsContract.getDocumentId(uri);
            Bundle out = new Bundle();
            if (method.equals("android:createDocument")) {
                String childId = id + "/" + extras.getString(Document.COLUMN_DISPLAY_NAME);
                File file = new File(root, childId);
                try {
                    // A directory MIME type makes a folder, anything else an empty file;
                    // assertTrue fails if the name was already taken.
                    boolean made = Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE)) ? file.mkdir() : file.createNewFile();
                    assertTrue(made);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                // Returns the new document's URI under the same tree, as a caller of
                // createDocument expects.
                out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(uri, childId));
            } else if (method.equals("android:deleteDocument")) {
                new File(root, id).delete();
            }
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the file at the document id in the requested mode, such as "r" or "w".
            return ParcelFileDescriptor.open(new File(root, DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        /**
         * Stubs that return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Lets the app run until done, for at most 30 s of this machine's time (the work is on other threads). */
    private static boolean waitFor(AppDriver app, BooleanSupplier done) {
        // Counts 30 s of wall-clock time, while each miss lets the app run another half second.
        for (long end = System.currentTimeMillis() + 30_000L; System.currentTimeMillis() < end; app.waitSeconds(0.5)) {
            if (done.getAsBoolean()) {
                return true;
            }
        }
        // A timeout gives false; some callers ignore it and rely on the assertion after.
        return false;
    }

    /** Whether the app has asked for its restart (after a restore). */
    private static boolean restarted(AppDriver app) {
        // Each read takes an intent off Robolectric's queue of started activities, so a later call
        // no longer sees it.
        for (Intent next; (next = shadowOf(app.activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(ProcessPhoenix.class.getName())) {
                return true;
            }
        }
        return false;
    }

    private static ViewGroup backups(AppDriver app) {
        return (ViewGroup) app.find("rvBackupItems");
    }

    /** The shown backup row whose name has the given text. */
    private static View row(AppDriver app, String text) {
        ViewGroup list = backups(app);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvName);
            if (name.getText().toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The error carries the app's view tree to show what was on screen.
        throw new AssertionError("no backup row with " + text + "\n" + app.tree());
    }

    private static void confirm(AppDriver app) {
        // Clicks the positive button of the latest dialog, then lets the app run half a second.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        app.waitSeconds(0.5);
    }

    private static UTRoomDatabase database(AppDriver app) {
        // The database instance of the app's component, the same one the running app reads and
        // writes.
        return ((AppComponent) ((InjectableApplication) app.activity.getApplication()).generatedComponent()).database.get();
    }

    /** A post dated the given days ago, with the tag of that id (none for 0). */
    private static int post(PostDao dao, String title, int daysAgo, int tagId) throws InterruptedException {
        // The post is dated daysAgo days before now: 2 gives now minus 172,800,000 ms.
        Post post = Post.Companion.newEmptyPost();
        post.setTitle(title);
        post.setContent(title + " text");
        // daysAgo * DAY is long arithmetic because DAY is long, so large day counts do not
        // overflow int.
        post.setPostDate(System.currentTimeMillis() - daysAgo * DAY);
        // insertPost returns the new row id as a boxed Long.
        int id = (int) (long) call(c -> dao.insertPost(post, c));
        // A tag id of 0 means no tag row is added.
        if (tagId != 0) {
            call(c -> dao.insertPostTags(Collections.singletonList(new PostTag(id, tagId)), c));
        }
        return id;
    }

    /** Whether the Drive stand-in keeps a file of that name. */
    private static boolean uploaded(File driveFolder, String name) throws IOException {
        // DriveStandIn writes one .properties file per stored file, holding a name= line.
        for (File meta : driveFolder.listFiles((dir, file) -> file.endsWith(".properties"))) {
            if (Files.readString(meta.toPath()).contains("name=" + name)) {
                return true;
            }
        }
        return false;
    }

    /** A photo file of the app that two media rows of the post name. */
    private static void photoTwice(AppDriver app, PostDao dao, int postId, String name) throws Exception {
        // The photo goes under the app's data folder in medias, the folder AppUtils copies media
        // into.
        File file = new File(app.activity.getApplicationInfo().dataDir, "medias/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        // Two equal media rows of the post both name the same file.
        call(c -> dao.insertMedias(Collections.nCopies(2, new PostMedia(0, postId, PostMedia.MEDIA_TYPE_IMAGE, name)), c));
    }

    @SuppressWarnings("unchecked")
    private static <T> T call(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super T>, Object> body) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> body.invoke((kotlin.coroutines.Continuation<? super T>) c));
    }

    /** Clicks the view with the given text under root, or its nearest clickable parent. */
    private static void click(View root, String text) {
        // Finds the first view whose text equals the given text, searching depth first.
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in\n" + dump(root, ""));
        }
        // Climbs to the nearest clickable ancestor, such as the row holding a tag's label.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Renders the view tree one line per view, indented two spaces per level, with text and a
     * hidden mark, for the error message.
     */
    private static String dump(View v, String indent) {
        StringBuilder b = new StringBuilder(indent + v.getClass().getSimpleName() + (v instanceof TextView ? " " + ((TextView) v).getText() : "") + (v.isShown() ? "" : " hidden") + "\n");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(dump(((ViewGroup) v).getChildAt(i), indent + "  "));
            }
        }
        return b.toString();
    }

    private static View withText(View view, String text) {
        // contentEquals compares the text as characters, whatever CharSequence type the view
        // holds.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
