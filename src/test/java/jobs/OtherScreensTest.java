/*
 * Robolectric tests that drive the running app with AppDriver taps and waits. They check which
 * intents it starts, which fragment fills the main container, which dialogs are on screen, and
 * what it keeps in preferences and settings. The helpers at the end read shown dialogs newest
 * first and unwrap chooser intents. They also register an outside activity for an action, so the
 * app's implicit intents have somewhere to go. Each test starts its own app, and the @After hook
 * removes the remote "version" value so it does not reach the next test.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;
import java.util.List;

import app.contract.UserSettingsRepository;
import app.ui.backup.BackupFragment;
import net.zalrenor.app.MainActivity;
import net.zalrenor.undertrees.R;
import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @After
    public void forgetTheLatestVersion() {
        // Drops the "version" key through the remote config instance after every test, so a latest
        // version set by one test is gone when the next test starts its app.
        FirebaseRemoteConfig.getInstance().h.c.b.remove("version");
    }

    @Test
    public void faqRowsOpenBatterySettingsAndTheBackupScreen() throws Exception {
        // Registers an outside activity for this action, so the app's implicit intent resolves and
        // is recorded as started.
        handledElsewhere("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", null, null);
        AppDriver app = new AppDriver().waitSeconds(6).tap("btnSettings").tap("laFAQ");

        app.tap("tvBatteryOptimization");
        // getNextStartedActivity pops the oldest recorded launch, so each check consumes exactly
        // one started intent.
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", shadowOf(app.activity).getNextStartedActivity().getAction());
        app.tap("tvRestore");
        assertTrue(app.fragmentIn(R.id.mainContainer) instanceof BackupFragment);
        // The restore row and the backup-error row both lead to the same backup screen; back
        // returns to the FAQ list between them.
        app.back().tap("tvBackupError");
        assertTrue(app.fragmentIn(R.id.mainContainer) instanceof BackupFragment);
    }

    @Test
    public void thanksRowsOpenTheirLinksAndTheLicences() throws Exception {
        // Any https VIEW intent now resolves to the outside activity.
        handledElsewhere(Intent.ACTION_VIEW, "https", null);
        AppDriver app = new AppDriver().waitSeconds(6).tap("btnSettings").tap("laThanks");

        // The link rows start a chooser, so chosenLink unwraps the VIEW intent inside it before
        // reading its data.
        assertEquals("https://www.google.com/search?q=Khoa", chosenLink(app.tap("laKhoa")));
        assertEquals("https://www.vecteezy.com", chosenLink(app.tap("laVecteezy")));
        app.tap("laSuma");
        // The last row opens the library licences list rather than a web link.
        assertEquals(OssLicensesMenuActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void premiumShowsUnpaidAndBuyAsksPlay() throws Exception {
        // The extra three seconds let the price reach the screen before it is read.
        AppDriver app = new AppDriver().waitSeconds(6).tap("btnSettings").tap("laOnline").waitSeconds(3);

        assertEquals("0.99 USD", ((TextView) app.find("tvPrice")).getText().toString());
        assertEquals(View.GONE, app.activity.findViewById(R.id.ivPurchased).getVisibility());
        app.tap("tvName").waitSeconds(3).tap("card").waitSeconds(3);
        // Tapping the name and tapping the card each send one buy request for the same product,
        // hence two entries.
        assertEquals(Arrays.asList("ad_free", "ad_free"), app.billing.buyRequests);
        // A buy request alone grants nothing; premium stays off while no purchase completes.
        assertFalse(((MainActivity) app.activity).getSettings().isPremium());
    }

    @Test
    public void redeemingLeavesNeedsEnoughOfThem() throws Exception {
        AppDriver app = new AppDriver().waitSeconds(6).tap("btnSettings").tap("laOnline").tap("panelTwo");
        UserSettingsRepository settings = ((MainActivity) app.activity).getSettings();

        // With no posts the balance is zero, so redeeming shows the 24-leaf requirement and grants
        // nothing.
        assertEquals("0 leaves", text(app, "tvLeavesAmount"));
        app.tap("cvRedeem").find("You need 24 leaves for one ad-free day.");
        assertFalse(settings.isPremium());
        app.back();
        // Leaves follow the post count, so 30 posts give 30 leaves; reopening the panel refreshes
        // the shown amount.
        settings.increasePostCount(30);
        app.tap("panelTwo");
        assertEquals("30 leaves", text(app, "tvLeavesAmount"));
        app.tap("cvRedeem").find("You got one ad-free day!");
        // One ad-free day costs 24 leaves: 30 − 24 = 6 left.
        assertEquals("6 leaves", text(app, "tvLeavesAmount"));
        assertTrue(text(app, "tvAdFreeUntil").startsWith("Ad-free until "));
        assertTrue(settings.isPremium());
    }

    @Test
    public void aRedeemTimeAheadOfTheClockIsRefused() throws Exception {
        AppDriver app = new AppDriver().waitSeconds(6);
        MainActivity main = (MainActivity) app.activity;
        main.getSettings().increasePostCount(30);
        // Stores a last redeem time one hour (3,600,000 ms) ahead of the clock. The redeem is then
        // refused with the cheater message, leaves stay at 30 and premium stays off.
        main.getPreferences().put("KEY_LAST_REDEEM_DATE", System.currentTimeMillis() + 3_600_000L);

        app.tap("btnSettings").tap("laOnline").tap("panelTwo").tap("cvRedeem").find(main.getString(R.string.cheater));
        assertEquals("30 leaves", text(app, "tvLeavesAmount"));
        assertFalse(main.getSettings().isPremium());
    }

    @Test
    public void theRatingPromptFollowsANewPostAndKeepsItsCounters() throws Exception {
        AppDriver app = new AppDriver().waitSeconds(6);
        // The rating prompt keeps its counters in the "app-rater" preferences file, which the test
        // reads directly.
        SharedPreferences rater = app.activity.getSharedPreferences("app-rater", Context.MODE_PRIVATE);

        addPost(app, "First day");
        assertEquals("Is this journal useful to you?", text(shown(R.id.tvOK), R.id.tvMessage));
        // OK on the first step (useful) turns the prompt into a thank-you step. Cancel there
        // records the good answer, sets the ask counter to 2 and stores a positive last-ask time.
        tap(app, shown(R.id.tvOK), R.id.tvOK);
        assertEquals("Thank you!", text(shown(R.id.tvOK), R.id.tvTitle));
        tap(app, shown(R.id.tvOK), R.id.tvCancel);
        assertTrue(rater.getBoolean("KEY_SAY_GOOD", false));
        assertEquals(2L, rater.getLong("KEY_ASK_COUNTER", 0L));
        assertTrue(rater.getLong("KEY_LAST_ASK_TO_RATE_TIME", 0L) > 0L);

        addPost(app, "Second day");
        // On the next post the prompt returns. OK twice opens the store page and sets the last-ask
        // time to −1, after which a third post brings no prompt.
        tap(app, shown(R.id.tvOK), R.id.tvOK);
        tap(app, shown(R.id.tvOK), R.id.tvOK);
        assertEquals("market://details?id=" + app.activity.getPackageName(), shadowOf(app.activity).getNextStartedActivity().getDataString());
        assertEquals(-1L, rater.getLong("KEY_LAST_ASK_TO_RATE_TIME", 0L));
        addPost(app, "Third day");
        assertNull(shown(R.id.tvOK));
    }

    @Test
    public void notUsefulAsksForFeedbackByEmail() throws Exception {
        handledElsewhere(Intent.ACTION_SEND, null, "*/*");
        AppDriver app = new AppDriver().waitSeconds(6);

        addPost(app, "First day");
        // Cancel on the first step means not useful and leads to the ":(" step. Its OK starts the
        // mail and also sets the last-ask time to −1.
        tap(app, shown(R.id.tvOK), R.id.tvCancel);
        assertEquals(":(", text(shown(R.id.tvOK), R.id.tvTitle));
        tap(app, shown(R.id.tvOK), R.id.tvOK);
        Intent email = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).contains(app.activity.getString(R.string.app_name)));
        assertEquals(-1L, app.activity.getSharedPreferences("app-rater", Context.MODE_PRIVATE).getLong("KEY_LAST_ASK_TO_RATE_TIME", 0L));
    }

    @Test
    public void aHigherLatestVersionAsksForTheUpdateOnTheNextStart() throws Exception {
        // With 1.0.1, the next start stores latestVersion yet shows no update dialog.
        FirebaseRemoteConfig.getInstance().setValue("version", "1.0.1");
        AppDriver app = restart(null);
        assertEquals("1.0.1", ((MainActivity) app.activity).getPreferences().getPreferences().getString("latestVersion", null));
        assertNull(shown(R.id.tvIgnore));

        // With 2.0.0 the first restart shows the optional update. Ignoring it holds through a
        // pause and resume.
        FirebaseRemoteConfig.getInstance().setValue("version", "2.0.0");
        app = restart(app);
        assertEquals(app.activity.getString(R.string.update_optional), text(shown(R.id.tvIgnore), R.id.tvMessage));
        tap(app, shown(R.id.tvIgnore), R.id.tvIgnore);
        app.controller.pause().resume();
        assertNull(shown(R.id.tvIgnore));

        // The following start with the same version shows the mandatory form: no ignore button and
        // not cancelable. Its positive button opens the store page and finishes the activity.
        app = restart(app);
        Dialog dialog = shown(R.id.tvIgnore);
        assertEquals(app.activity.getString(R.string.update_mandatory), text(dialog, R.id.tvMessage));
        assertEquals(View.GONE, dialog.findViewById(R.id.tvIgnore).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        tap(app, dialog, R.id.tvPositive);
        assertEquals("market://details?id=" + app.activity.getPackageName(), shadowOf(app.activity).getNextStartedActivity().getDataString());
        assertTrue(app.activity.isFinishing());
    }

    /**
     * Takes the old activity through pause, stop and destroy before a fresh AppDriver starts; null
     * means nothing is running yet.
     */
    private static AppDriver restart(AppDriver running) throws Exception {
        if (running != null) {
            running.controller.pause().stop().destroy();
        }
        return new AppDriver().waitSeconds(6);
    }

    private static void addPost(AppDriver app, String content) {
        // Opens the editor, types the content and saves, then waits two seconds for the save and
        // any dialog that follows it.
        app.tap("btnAdd").type("edtContent", content).tap("btnSave").waitSeconds(2);
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** The last dialog still showing that holds a view with this id (a dialog_rater or dialog_update id), or null. */
    private static Dialog shown(int id) {
        // Walks from the newest dialog back, so the topmost match wins. Dismissed dialogs stay in
        // this list, hence the isShowing check; null lets tests assert that no such dialog shows.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void tap(AppDriver app, Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Half a second lets the click's handling run and any next dialog appear before the test
        // looks again.
        app.waitSeconds(0.5);
    }

    private static String chosenLink(AppDriver app) {
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        // The started intent is a chooser; the link sits in the intent stored under EXTRA_INTENT.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
    }

    /** Another app on the device takes the action (and the scheme or type, if given). */
    private static void handledElsewhere(String action, String scheme, String type) throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName handler = new ComponentName("other.app", "other.app.Handler");
        IntentFilter filter = new IntentFilter(action);
        // startActivity adds CATEGORY_DEFAULT to implicit intents, so a filter without it would
        // never match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        if (type != null) {
            filter.addDataType(type);
        }
        // The component must be known to the package manager before a filter can be attached to
        // it.
        packages.addActivityIfNotPresent(handler);
        packages.addIntentFilterForActivity(handler, filter);
    }
}
