/*
 * Robolectric tests for the settings screen and the screens it leads to. Each test starts the app
 * through AppDriver and changes a row, then checks the row's label together with the value
 * SettingsStore holds, the app's configuration, or the intents and alarms handed to Android. Some
 * tests start a second AppDriver, or read the post list after a restart, to show that a choice
 * outlives the activity. The helpers at the end read the next scheduled alarm, gather the shown
 * texts for an id name across the view tree, and unwrap chooser intents.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatDelegate;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.affirmations.data.SettingsStore;
import app.data.DatabaseProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import net.zalrenor.app.MainActivity;
import net.zalrenor.app.data.local.room.UTRoomDatabase;
import net.zalrenor.app.domain.models.Post;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.undertrees.R;
import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Reads the same stored settings the app writes, so a test can check what a row saved.
     */
    private final SettingsStore settings = new SettingsStore(new DatabaseProvider(RuntimeEnvironment.getApplication()));

    private static AppDriver settingsScreen() throws Exception {
        // Waits for startup, then opens settings through its button.
        return new AppDriver().waitSeconds(6).tap("btnSettings");
    }

    /**
     * entry is the id of a language row inside the dialog that the language row opens, and the
     * wait lets the change apply.
     */
    private static void pickLanguage(AppDriver app, int entry) {
        app.shown().findViewById(R.id.laLanguage).performClick();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        app.waitSeconds(1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theChosenLanguageIsAppliedAndKept() throws Exception {
        AppDriver app = settingsScreen();

        pickLanguage(app, R.id.tvVietnamese);
        // Choosing Vietnamese switches the activity's locale to vi and translates the labels, and
        // find fails if the Vietnamese label is missing. tvAffirmation shows under Vietnamese but
        // not under French.
        assertEquals("vi", app.shown().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Tiếng Việt", text(app.shown(), R.id.tvLanguage));
        app.find("Ngôn ngữ");
        assertTrue(app.shown().findViewById(R.id.tvAffirmation).isShown());
        pickLanguage(app, R.id.tvFrench);
        assertEquals("Français", text(app.shown(), R.id.tvLanguage));
        assertFalse(app.shown().findViewById(R.id.tvAffirmation).isShown());

        // A new AppDriver starts the app again, and its locale still being fr shows that the
        // choice was stored.
        AppDriver again = new AppDriver().waitSeconds(6);
        assertEquals("fr", again.activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void theModeRowSwitchesBetweenLightAndGray() throws Exception {
        AppDriver app = settingsScreen();

        // Each tap toggles the mode. Light to Gray stores color scheme 1 and sets night mode YES,
        // Gray to Light stores 0 and sets night mode NO, and each time the background takes the
        // main colour of the matching default ThemeConfig.
        app.shown().findViewById(R.id.laMode).performClick();
        app.waitSeconds(1);
        assertEquals("Gray", text(app.shown(), R.id.tvMode));
        assertEquals(1, settings.getColorScheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(ThemeConfig.Companion.defaultGrayConfig().getMainColor(), ((ColorDrawable) app.shown().findViewById(R.id.vBackground).getBackground()).getColor());

        app.shown().findViewById(R.id.laMode).performClick();
        app.waitSeconds(1);
        assertEquals("Light", text(app.shown(), R.id.tvMode));
        assertEquals(0, settings.getColorScheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(ThemeConfig.Companion.defaultConfig().getMainColor(), ((ColorDrawable) app.shown().findViewById(R.id.vBackground).getBackground()).getColor());
    }

    @Test
    public void linkRowsOpenTheirPagesAndShareSendsTheAppText() throws Exception {
        AppDriver app = settingsScreen();
        // A browser activity with an https VIEW filter is registered with the package manager so
        // the link intents have an activity to resolve to.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.activity.getPackageManager()).addIntentFilterForActivity(browser, web);

        app.tap("laPrivacy");
        // Every link row and the share row start a chooser, and sent unwraps the intent inside it.
        assertEquals("https://app.example/privacy.html", sent(app).getDataString());
        app.tap("laTos");
        assertEquals("https://app.example/terms.html", sent(app).getDataString());
        app.tap("laShare");
        Intent share = sent(app);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.activity.getString(R.string.app_share), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theClockAndTimeRowsChangeTheTimesOfThePostList() throws Exception {
        UTRoomDatabase database = UTRoomDatabase.build(RuntimeEnvironment.getApplication());
        // Two posts are stored at today's 9:30 and 14:05 before the app starts.
        for (long time : new long[]{at(9, 30), at(14, 5)}) {
            Post post = new Post(0, 1, 1, "At " + time, "A day", time, time, "", 16f, "", -1);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> database.postDao().insertPost(post, done));
        }
        database.close();
        AppDriver app = settingsScreen().tap("laOther");

        // la1224 switches to 24-hour time, and laEntryTime turns on the time shown in entries.
        app.tap("la1224");
        assertEquals("24 hours", text(app.activity, R.id.tv1224));
        app.tap("laEntryTime");
        assertEquals("Show", text(app.activity, R.id.tvShowTimeInEntry));
        // The first activity is destroyed before the list is read from a fresh start, so both
        // settings must have been kept. The expected "09:30" and "14:05" show zero padding and
        // 24-hour hours.
        app.controller.pause().stop().destroy();
        assertEquals(Arrays.asList("09:30", "14:05"), shownTexts(new AppDriver().waitSeconds(6), "tvTime"));
    }

    @Test
    public void theReminderSwitchAndTimeSetTheDailyAlarm() throws Exception {
        AppDriver app = settingsScreen().tap("laOther").tap("laReminder");
        Dialog reminder = ShadowDialog.getLatestDialog();
        ShadowAlarmManager alarms = shadowOf(app.activity.getSystemService(AlarmManager.class));

        ((CompoundButton) reminder.findViewById(R.id.swReminder)).setChecked(false);
        // Unchecking the switch cancels the alarm and makes the row read Never. Checking it again
        // brings back 20:10 on both the row and the alarm.
        app.waitSeconds(0.5);
        assertEquals("Never", text(app.activity, R.id.tvReminder));
        assertNull(alarms.peekNextScheduledAlarm());
        ((CompoundButton) reminder.findViewById(R.id.swReminder)).setChecked(true);
        app.waitSeconds(0.5);
        assertEquals("20:10", text(app.activity, R.id.tvReminder));
        assertAlarmAt(alarms, 20, 10);

        reminder.findViewById(R.id.tvTime).performClick();
        app.waitSeconds(0.5);
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The clock is the TimePicker inside the MaterialDialog, found by the datetime library's
        // own id.
        TimePicker clock = picker.findViewById(com.afollestad.materialdialogs.datetime.R.id.datetimeTimePicker);
        clock.setHour(7);
        clock.setMinute(45);
        DialogActionExtKt.getActionButton(picker, WhichButton.POSITIVE).performClick();
        app.waitSeconds(0.5);
        assertEquals("07:45", text(app.activity, R.id.tvReminder));
        // Today's 7:45 may already have passed, so the alarm only has to lie in the future.
        assertTrue(assertAlarmAt(alarms, 7, 45).getTimeInMillis() > System.currentTimeMillis());
    }

    @Test
    public void startAndBootSetTheReminderWhoseAlarmPostsTheNotificationAndTheNextAlarm() throws Exception {
        AppDriver app = new AppDriver().waitSeconds(6);
        Application context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        // Starting the app alone schedules the 20:10 alarm, and cancelAll clears it so that the
        // alarm set by boot can be seen on its own.
        assertAlarmAt(alarms, 20, 10);
        context.getSystemService(AlarmManager.class).cancelAll();
        assertNull(alarms.peekNextScheduledAlarm());

        // setPackage makes the boot broadcast explicit to this app.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        app.waitSeconds(0.5);
        assertAlarmAt(alarms, 20, 10);
        // Firing the alarm's PendingIntent must post notification 63, whose text is one of
        // reminder_messages and whose intent carries MainActivity.ACTION_WRITE, and must schedule
        // the next alarm for tomorrow at 20:10.
        alarms.peekNextScheduledAlarm().operation.send();
        app.waitSeconds(0.5);

        Notification shown = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(63);
        assertTrue(Arrays.asList(context.getResources().getStringArray(R.array.reminder_messages))
                .contains(shadowOf(shown).getContentText().toString()));
        assertEquals(MainActivity.ACTION_WRITE, shadowOf(shown.contentIntent).getSavedIntent().getAction());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), assertAlarmAt(alarms, 20, 10).get(Calendar.DAY_OF_YEAR));

        // A boot after today's reminder time sets tomorrow's.
        ((MainActivity) app.activity).getSettings().setReminderTime(0, 0);
        // A reminder at 0:00 has already passed today when the broadcast arrives.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        app.waitSeconds(0.5);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), assertAlarmAt(alarms, 0, 0).get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Gives today's time in milliseconds at the given hour and minute, while the seconds and
     * milliseconds stay as they are now.
     */
    private static long at(int hour, int minute) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, minute);
        return day.getTimeInMillis();
    }

    /**
     * Hour and minute are compared as unpadded text, for example "7:45" or "20:10". The alarm's
     * Calendar is returned so callers can check its day, and a null alarm makes
     * peekNextScheduledAlarm's result throw here.
     */
    private static Calendar assertAlarmAt(ShadowAlarmManager alarms, int hour, int minute) {
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(alarms.peekNextScheduledAlarm().triggerAtTime);
        assertEquals(hour + ":" + minute, when.get(Calendar.HOUR_OF_DAY) + ":" + when.get(Calendar.MINUTE));
        return when;
    }

    /**
     * Turns the id name into its resource id, gathers the text of every shown view with that id,
     * and sorts the texts so that card order doesn't matter.
     */
    private static List<String> shownTexts(AppDriver app, String idName) {
        List<String> texts = new ArrayList<>();
        collect(app.activity.getWindow().getDecorView(), app.activity.getResources().getIdentifier(idName, "id", app.activity.getPackageName()), texts);
        Collections.sort(texts);
        return texts;
    }

    /**
     * Walks the view tree depth-first, and every shown view with the matching id must be a
     * TextView.
     */
    private static void collect(View view, int id, List<String> texts) {
        if (view.getId() == id && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    /**
     * Fails unless the next started activity is a chooser, then returns the intent it wraps.
     */
    private static Intent sent(AppDriver app) {
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
