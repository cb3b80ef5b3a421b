/*
 * Robolectric tests that start each screen around the game as the app does and check what it
 * shows, what it starts next and what it writes. seed() fills the store the way a first launch
 * does. assertOpens checks both the next started activity and that the old one is finishing.
 * GameTest's click and stored helpers are reused for dialogs and stored values.
 */
package com.zaltara.batkill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltara.database.datahelper;
import com.zaltara.database.openhelper;
import com.zaltara.inapp.test.BillingHelper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The screens around the game, each started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Indexed by level minus one; GameTest uses it to reach a level's button.
     */
    static final int[] LEVEL_BUTTONS = {R.id.btn_level1, R.id.btn_level2, R.id.btn_level3,
        R.id.btn_level4, R.id.btn_level5, R.id.btn_level6, R.id.btn_level7, R.id.btn_level8,
        R.id.btn_level9, R.id.btn_level10, R.id.btn_level11, R.id.btn_level12, R.id.btn_level13,
        R.id.btn_level14, R.id.btn_level15};

    /** Seeds the store as SplashActivity does on a first launch. */
    static datahelper seed() {
        datahelper dh = new datahelper(RuntimeEnvironment.getApplication());
        dh.open();
        dh.insert_dummydata_score();
        dh.insert_dummydata_inapp_points();
        dh.insert_dummydata_unlocklevels();
        dh.close();
        // Returns the helper already closed, so callers reopen it before further calls.
        return dh;
    }

    private static void assertOpens(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        // Each screen finishes itself when it opens the next, so isFinishing is checked together
        // with the started activity.
        assertTrue(from.isFinishing());
    }

    private static void assertBackOpensMainMenu(Activity screen) {
        // Calls onKeyDown directly, since the screens handle back there.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertOpens(screen, MainMenu.class);
    }

    private static void assertOneRowEach() {
        SQLiteDatabase db = new openhelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // Requires exactly one row per table, so a second launch that inserted again would fail
        // this check.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, openhelper.TABLE_SCORE));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, openhelper.TABLE_INAPP_POINTS));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, openhelper.TABLE_UNLOCK_LEVELS));
        db.close();
    }

    @Test
    public void firstLaunchSeedsTheStoreOnceAndTheSplashOpensTheMenu() throws Exception {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertOneRowEach();
        datahelper dh = new datahelper(first);
        dh.open();
        // A fresh store has zero scores and zero items, with only level 1 unlocked.
        assertEquals(0, dh.get_current_total_score() + dh.get_current_current_score());
        assertEquals(0, dh.get_current_bomb_total() + dh.get_current_helth_total() + dh.get_current_bonuspoints_total());
        assertEquals(1, dh.get_current_unlocklevels_total());
        dh.close();
        // A second launch must not add rows.
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertOneRowEach();

        // Thread.sleep waits in real time, not looper time, before both splashes are checked.
        Thread.sleep(3500);
        assertOpens(first, MainMenu.class);
        assertOpens(later, MainMenu.class);
    }

    @Test
    public void eachMenuButtonOpensItsScreenAndClosesTheMenu() {
        int[] buttons = {R.id.btn_start_menu, R.id.btn_about_menu, R.id.btn_shop_menu, R.id.btn_score_menu};
        Class<?>[] screens = {GameLevels.class, AboutUs.class, ShopScreen.class, ScoreScreen.class};
        for (int i = 0; i < buttons.length; i++) {
            // A new menu is built for each button, since each click finishes the menu it was made
            // on.
            MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
            menu.findViewById(buttons[i]).performClick();
            assertOpens(menu, screens[i]);
        }
    }

    @Test
    public void levelSelectOpensUnlockedLevelsOnlyAndBackReturnsToTheMenu() {
        datahelper dh = seed();
        dh.open();
        // With two levels open, level 2 gets its numbered icon and level 3 the lock icon.
        dh.update_no_of_unlocklevels(2);
        dh.close();
        GameLevels levels = Robolectric.buildActivity(GameLevels.class).setup().get();
        assertEquals(R.drawable.level_icon2,
                shadowOf(levels.findViewById(R.id.btn_level2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.level_icon_lock,
                shadowOf(levels.findViewById(R.id.btn_level3).getBackground()).getCreatedFromResId());

        // A locked level shows an alert instead of starting the game, and dismissing the alert
        // starts nothing.
        levels.findViewById(R.id.btn_level3).performClick();
        AlertDialog locked = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(locked).getMessage().toString().contains("Complete earlier levels first"));
        GameTest.click(locked, AlertDialog.BUTTON_POSITIVE);
        assertTrue(!locked.isShowing() && shadowOf(levels).getNextStartedActivity() == null);

        // A stale score is set to show that picking a level resets it to 0 and records the level
        // number.
        GlobalClass.levelScore = 40;
        levels.findViewById(R.id.btn_level2).performClick();
        assertOpens(levels, SimpleGame.class);
        assertEquals(2, GameLevels.currentLevel);
        assertEquals(0, GlobalClass.levelScore);
        assertBackOpensMainMenu(Robolectric.buildActivity(GameLevels.class).setup().get());
    }

    @Test
    public void scoresShowTheStoredScoresAndDismissAndBackReturnToTheMenu() {
        datahelper dh = seed();
        dh.open();
        // Two stored results: the total adds them (50), while the current score keeps the last one
        // (20).
        dh.update_scores(30);
        dh.update_scores(20);
        dh.close();
        ScoreScreen scores = Robolectric.buildActivity(ScoreScreen.class).setup().get();
        assertEquals("50", ((TextView) scores.findViewById(R.id.text_totalscore_value)).getText().toString());
        assertEquals("20", ((TextView) scores.findViewById(R.id.text_currentscore_value)).getText().toString());
        scores.findViewById(R.id.btn_dismiss).performClick();
        assertOpens(scores, MainMenu.class);
        assertBackOpensMainMenu(Robolectric.buildActivity(ScoreScreen.class).setup().get());
    }

    @Test
    public void aboutShowsTheAboutTextAndBackReturnsToTheMenu() {
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        // The layout is the content view's first child, and its first child holds the about text.
        ViewGroup layout = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.aboutus_text), ((TextView) layout.getChildAt(0)).getText().toString());
        assertBackOpensMainMenu(about);
    }

    @Test
    public void theShopSellsThreeItemsAndAddsOnlyWhatIsPaidFor() {
        seed();
        ShopScreen shop = Robolectric.buildActivity(ShopScreen.class).setup().get();
        ListView list = (ListView) shop.findViewById(R.id.list_products);
        // All three rows are laid out, in the bomb, heart, coin order that the icons array
        // expects.
        assertEquals(3, list.getChildCount());
        int[] icons = {R.drawable.ic_bomb, R.drawable.ic_heart, R.drawable.ic_coin};
        String[] texts = {shop.getString(R.string.buyitem_text1), shop.getString(R.string.buyitem_text2),
            shop.getString(R.string.buyitem_text3)};
        // Two passes over every buy button. Unpaid (paid = 0) adds nothing; paid (paid = 1) adds
        // 10 bombs, 10 health and 1 coin, so the expected list is scaled by paid.
        for (int paid = 0; paid < 2; paid++) {
            BillingHelper.answerPaidForTesting(paid == 1);
            try {
                for (int i = 0; i < 3; i++) {
                    View row = list.getChildAt(i);
                    ImageView icon = (ImageView) row.findViewById(R.id.iv_item);
                    assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
                    assertEquals(texts[i], ((TextView) row.findViewById(R.id.text_description)).getText().toString());
                    row.findViewById(R.id.btn_buy).performClick();
                    // Lets the click's work on the main looper finish before the next row.
                    shadowOf(Looper.getMainLooper()).idle();
                }
            } finally {
                // Restored in finally so a failed assertion cannot leave billing answering paid.
                BillingHelper.answerPaidForTesting(false);
            }
            int[] stored = GameTest.stored();
            assertEquals(Arrays.asList(10 * paid, 10 * paid, paid), Arrays.asList(stored[3], stored[4], stored[5]));
        }
        assertBackOpensMainMenu(shop);
    }

    @Test
    public void removingAnItemStopsAtZero() {
        datahelper dh = seed();
        dh.open();
        // One bonus point is added then removed twice, and bombs and health are removed from zero.
        // All three must stay at 0 rather than go negative.
        dh.update_bonuspoints_total();
        dh.remove_bonuspoints_total();
        dh.remove_bonuspoints_total();
        dh.remove_bombs_total();
        dh.remove_helth_total();
        assertEquals(0, dh.get_current_bonuspoints_total());
        assertEquals(0, dh.get_current_bomb_total());
        assertEquals(0, dh.get_current_helth_total());
        dh.close();
    }
}
