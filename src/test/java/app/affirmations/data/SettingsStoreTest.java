/*
 * Checks under Robolectric that SettingsStore keeps its values in DatabaseProvider storage rather
 * than only in memory. Each test writes through one store and reads through a newly built one or a
 * separate provider. The tests cover plain settings, the leaves-for-ad-free-days exchange, a
 * redeem date set in the future, and JSON storage of the theme.
 */
package app.affirmations.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.data.DatabaseProvider;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import net.zalrenor.app.domain.models.ThemeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    /**
     * Every store and provider is built on this one application context, which is why a new
     * instance sees earlier writes.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private SettingsStore newStore() {
        return new SettingsStore(new DatabaseProvider(context));
    }

    @Test
    public void settingsWrittenAreReadBackUnderTheSameKeys() {
        SettingsStore store = newStore();
        // Defaults before any write: reminder enabled and reminder time pair (20, 10).
        assertTrue(store.isReminderEnabled());
        assertEquals(new Pair<>(20, 10), store.getReminderTime());

        store.setReminderEnabled(false);
        store.setReminderTime(7, 5);
        store.set24HourClock(true);
        store.setPostTimeShown(true);
        store.setColorScheme(1);
        store.setPasscodeEnabled(true);
        store.setBiometricEnabled(true);
        store.setPasscode("1234");
        store.setSecureQuestion("question");
        store.setSecureAnswer("answer");
        store.setLockTimeout(20);
        store.incrementAdWarningCount();

        // Reading through a new store rather than the writer shows each value reached storage; one
        // incrementAdWarningCount from zero yields 1.
        SettingsStore fresh = newStore();
        assertFalse(fresh.isReminderEnabled());
        assertEquals(new Pair<>(7, 5), fresh.getReminderTime());
        assertTrue(fresh.is24HourClock());
        assertTrue(fresh.isPostTimeShown());
        assertEquals(1, fresh.getColorScheme());
        assertTrue(fresh.isPasscodeEnabled());
        assertTrue(fresh.isBiometricEnabled());
        assertEquals("1234", fresh.getPasscode());
        assertEquals("question", fresh.getSecureQuestion());
        assertEquals("answer", fresh.getSecureAnswer());
        assertEquals(20, fresh.getLockTimeout());
        assertEquals(1, fresh.getAdWarningCount());
    }

    @Test
    public void redeemingLeavesBuysAdFreeDaysThatAddUp() {
        SettingsStore store = newStore();
        assertFalse(store.isPremium());
        store.increasePostCount(50);

        long before = System.currentTimeMillis();
        // The assertions imply the price: 50 leaves minus two purchases leaving 2 means 48 spent,
        // or 24 per day if the store starts with none.
        store.spendLeaves(store.getAdFreeDayPrice());
        // clearCache makes the next read come from storage; the second purchase then extends the
        // stored expiry by exactly one day instead of restarting from now.
        store.clearCache();
        long expiry = store.getAdFreeExpiry();
        store.spendLeaves(store.getAdFreeDayPrice());
        store.clearCache();

        SettingsStore fresh = newStore();
        assertEquals(2, fresh.getLeaves());
        assertTrue(expiry >= before + TimeUnit.DAYS.toMillis(1));
        assertEquals(expiry + TimeUnit.DAYS.toMillis(1), fresh.getAdFreeExpiry());
        assertTrue(fresh.isPremium());
    }

    @Test
    public void aRedeemDateAheadOfTheClockCancelsTheAdFreeTime() {
        SettingsStore store = newStore();
        store.clearCache();
        // The date is written through a separate provider after the cache is cleared, so the store
        // must read it from storage; a date ahead of the clock yields zero expiry.
        new DatabaseProvider(context).put("KEY_LAST_REDEEM_DATE", System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1));

        assertEquals(0L, store.getAdFreeExpiry());
        assertFalse(store.isPremium());
    }

    @Test
    public void themeIsStoredAsJsonAndDefaultsToAutumn() {
        SettingsStore store = newStore();
        assertEquals("autumn", store.getThemeConfig().getImage());

        ThemeConfig theme = new ThemeConfig("theme", 1, 2, 3, 4, 5, 6, true, 7L, "lato");
        store.setThemeConfig(theme);

        // The raw theme_config preference must be a JSON object string, and a fresh store must
        // rebuild an equal ThemeConfig from it.
        assertTrue(new DatabaseProvider(context).getPreferences().getString("theme_config", "").startsWith("{"));
        assertEquals(theme, newStore().getThemeConfig());
    }
}
