/*
 * Robolectric tests that enter the game the way the app does: they click a level in GameLevels and
 * start SimpleGame with the resulting intent. They then advance the main looper's clock to drive
 * the scheduled bats and timer. Taps are sent as real touch events to the game's surface view, and
 * dialogs are read and clicked through ShadowAlertDialog. stored() reads the database back to
 * check what each ending or item use wrote.
 */
package com.zaltara.batkill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zaltara.database.datahelper;
import com.zaltara.database.openhelper;
import com.zaltara.inapp.test.BillingHelper;

import java.time.Duration;
import java.util.ArrayList;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The game screen, played from GameLevels through SimpleGame on the engine stand-in's clock. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * The current test's SimpleGame activity, used for touch dispatch and for checking which
     * activity it starts.
     */
    private SimpleGame game;

    /** Seeds the store as the first launch does, with levels unlocked, and starts level from GameLevels. */
    private GameLayer startLevel(int level, int unlocked) {
        // Seeding first creates the single rows that update_no_of_unlocklevels and the game's
        // later writes change.
        datahelper dh = ScreensTest.seed();
        dh.open();
        dh.update_no_of_unlocklevels(unlocked);
        dh.close();
        GameLevels levels = Robolectric.buildActivity(GameLevels.class).setup().get();
        // LEVEL_BUTTONS is zero-based, so level n uses index n - 1.
        levels.findViewById(ScreensTest.LEVEL_BUTTONS[level - 1]).performClick();
        Intent intent = shadowOf(levels).getNextStartedActivity();
        assertEquals(SimpleGame.class.getName(), intent.getComponent().getClassName());
        game = Robolectric.buildActivity(SimpleGame.class, intent).setup().get();
        return layer();
    }

    private static GameLayer layer() {
        // The running scene's first child is the GameLayer that GameLayer.scene() adds. After a
        // restart, this returns the new layer.
        return (GameLayer) CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
    }

    private static void idle(long millis) {
        // Advances the looper's clock, which runs the director's scheduled callbacks and actions
        // for that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void tap(CGPoint point) {
        // convertToGL flips y, so the point is turned back into screen coordinates, y down from
        // the top, before dispatch. Only ACTION_DOWN is sent.
        float y = CCDirector.sharedDirector().winSize().height - point.y;
        long now = SystemClock.uptimeMillis();
        game._glSurfaceView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, y, 0));
    }

    private static ArrayList<CCNode> bats(GameLayer layer) {
        return new ArrayList<CCNode>(layer.spritebatchnode_spriteSheet.getChildren());
    }

    /** Taps every bat as it comes until the level's end shows its alert. */
    private AlertDialog playToEnd(GameLayer layer) {
        // Taps every bat every 200 ms. Each bat needs a full second to escape, so none gets away
        // and the level runs until the timer's win dialog appears.
        idle(200);
        while (ShadowAlertDialog.getLatestAlertDialog() == null) {
            for (CCNode bat : bats(layer)) {
                tap(bat.getPosition());
            }
            idle(200);
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Clicks a dialog's button; the dialog hands the click on through the main looper. */
    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setItems(int bombs, int health, int bonusPoints) {
        // Writes the item counts straight into the InappPoints row, bypassing datahelper.
        SQLiteDatabase db = new openhelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("UPDATE InappPoints SET bombs = ?, helth = ?, bonuspoints = ?",
                new Object[] {bombs, health, bonusPoints});
        db.close();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** Total and current score, unlocked levels, bombs, health, bonus points. */
    static int[] stored() {
        datahelper dh = new datahelper(RuntimeEnvironment.getApplication());
        dh.open();
        int[] values = {dh.get_current_total_score(), dh.get_current_current_score(),
            dh.get_current_unlocklevels_total(), dh.get_current_bomb_total(),
            dh.get_current_helth_total(), dh.get_current_bonuspoints_total()};
        dh.close();
        return values;
    }

    @Test
    public void levelOneStartsAndATapOnABatScores() {
        // A leftover score shows that entering a level through GameLevels resets it.
        GlobalClass.levelScore = 7;
        GameLayer layer = startLevel(1, 1);
        assertEquals(1, GameLevels.currentLevel);
        assertEquals("0", layer.cclabel_score.getString());
        // The first bat appears at the one-second tick, and 100 ms later it has moved.
        idle(1100);
        CCNode bat = bats(layer).get(0);
        CGPoint start = bat.getPosition();
        idle(100);
        assertTrue(bat.getPosition().x != start.x || bat.getPosition().y != start.y);

        // A bat's box is 75 points tall and its path never rises above y = 200. Its top therefore
        // stays below 237.5, so a tap at y = 300 misses.
        tap(CGPoint.ccp(160, 300));
        assertEquals(1, bats(layer).size());
        assertEquals("0", layer.cclabel_score.getString());

        // Tapping the bat's current centre kills it: the sheet empties, one kill is counted and
        // the label shows 10.
        tap(bat.getPosition());
        assertEquals(0, bats(layer).size());
        assertEquals(1, layer.i_projectilesDestroyed);
        assertEquals("10", layer.cclabel_score.getString());
    }

    @Test
    public void timeRunningOutWithHealthLeftStoresTheScoreAndOpensTheNextLevel() {
        GameLayer layer = startLevel(1, 1);
        AlertDialog end = playToEnd(layer);
        int score = GlobalClass.levelScore;
        assertTrue(score > 0);
        assertEquals("0", layer.cclabel_timer.getString());
        assertTrue(message(end).contains("Score: " + score));
        // On a fresh store the total score equals this level's score, and the unlock count goes
        // from 1 to 2.
        assertEquals(score, stored()[0]);
        assertEquals(2, stored()[2]);
        ScoreScreen scores = Robolectric.buildActivity(ScoreScreen.class).setup().get();
        assertEquals("" + score, ((TextView) scores.findViewById(R.id.text_currentscore_value)).getText().toString());

        // Next level raises currentLevel and builds a new layer with score 0, whose first bat
        // arrives after one second.
        click(end, AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, GameLevels.currentLevel);
        assertNotSame(layer, layer());
        assertEquals(0, GlobalClass.levelScore);
        idle(1100);
        assertEquals(1, bats(layer()).size());
        // Level 2 is now unlocked, so its button starts the game.
        GameLevels levels = Robolectric.buildActivity(GameLevels.class).setup().get();
        levels.findViewById(R.id.btn_level2).performClick();
        assertEquals(SimpleGame.class.getName(), shadowOf(levels).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void threeBatsFlyingAwayLoseTheLevelAndPlayAgainRestarts() {
        GameLayer layer = startLevel(1, 1);
        idle(1100);
        tap(bats(layer).get(0).getPosition());
        // The first bat was killed for 10 points. Bats spawned at 2, 3 and 4 s escape at 3, 4 and
        // 5 s, so the third escape ends the level before 5.1 s.
        idle(4000);
        AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(message(end).startsWith("Game over"));
        assertEquals(3, layer.i_BatsFlyAway);
        assertFalse(layer.sprite_health1.getVisible());
        // The 10 points are stored even on a loss, and the unlock count stays at 1.
        assertEquals(10, stored()[0]);
        assertEquals(1, stored()[2]);
        String time = layer.cclabel_timer.getString();
        // levelEnd unscheduled the timer, so two more seconds leave it unchanged.
        idle(2000);
        assertEquals(time, layer.cclabel_timer.getString());

        // Play again keeps level 1, clears the score and brings back all three health icons.
        click(end, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, GameLevels.currentLevel);
        assertEquals(0, GlobalClass.levelScore);
        assertEquals("0", layer().cclabel_score.getString());
        assertTrue(layer().sprite_health1.getVisible());
    }

    @Test
    public void winningTheLastLevelUnlocksNoMoreAndEndsAtTheMainMenu() {
        GameLayer layer = startLevel(15, 15);
        AlertDialog end = playToEnd(layer);
        assertTrue(message(end).startsWith("All levels complete"));
        // Winning level 15 leaves the count at 15, and the dialog's only button goes home.
        assertEquals(15, stored()[2]);
        click(end, AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainMenu.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void pauseStopsBatsAndTimeUntilResumeAndHomeOpensTheMenu() {
        GameLayer layer = startLevel(1, 1);
        idle(1100);
        CCNode bat = bats(layer).get(0);
        // The pause item shares the menu row's y with the bomb item and sits at 7/8 of the width.
        tap(CGPoint.ccp(CCDirector.sharedDirector().winSize().width * 7 / 8, layer.menu_Bomb.getPosition().y));
        AlertDialog pause = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Paused", message(pause));
        CGPoint where = bat.getPosition();
        idle(2000);
        assertEquals(where.x, bat.getPosition().x, 0);
        // One tick at 1 s left 29 and the paused 2 s added none. After resuming, one more second
        // gives 28.
        assertEquals("29", layer.cclabel_timer.getString());

        click(pause, AlertDialog.BUTTON_POSITIVE);
        idle(1000);
        assertEquals("28", layer.cclabel_timer.getString());
        // Pausing again and choosing Home opens MainMenu and finishes the game activity.
        layer.pauseGame();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(MainMenu.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void winningAnEarlierLevelAgainKeepsTheLevelsUnlocked() {
        // Winning level 1 with 3 levels unlocked must not lower the count to 2.
        playToEnd(startLevel(1, 3));
        assertEquals(3, stored()[2]);
    }

    @Test
    public void aBombKillsTheBatsOnScreenAndWithNoneLeftTheOfferHoldsTheGame() {
        GameLayer layer = startLevel(1, 1);
        // With two bombs, one use kills every bat on screen at 10 points each and leaves one bomb.
        setItems(2, 0, 0);
        idle(1100);
        int onScreen = bats(layer).size();
        assertTrue(onScreen > 0);
        tap(layer.menu_Bomb.getPosition());
        assertEquals(0, bats(layer).size());
        assertEquals(onScreen * 10, GlobalClass.levelScore);
        assertEquals(1, stored()[3]);

        // With no bombs, the offer pauses the game. Cancel resumes it through the dismiss
        // listener, and nothing is added.
        setItems(0, 0, 0);
        tap(layer.menu_Bomb.getPosition());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(message(offer).contains("Buy 10 bombs"));
        String time = layer.cclabel_timer.getString();
        idle(2000);
        assertEquals(time, layer.cclabel_timer.getString());
        click(offer, AlertDialog.BUTTON_NEGATIVE);
        idle(1000);
        assertFalse(time.equals(layer.cclabel_timer.getString()));
        assertEquals(0, stored()[3]);
    }

    @Test
    public void healthBringsTheLostHealthBackAndABonusAddsToTheScore() {
        GameLayer layer = startLevel(1, 1);
        setItems(0, 1, 1);
        // By 3.5 s the bats from 1 s and 2 s have escaped, hiding health3 and health2.
        idle(3500);
        assertEquals(2, layer.i_BatsFlyAway);
        assertFalse(layer.sprite_health2.getVisible());
        // Using the one stored health clears both escapes and spends it.
        tap(layer.menu_healths.getPosition());
        assertEquals(0, layer.i_BatsFlyAway);
        assertTrue(layer.sprite_health2.getVisible() && layer.sprite_health3.getVisible());
        assertEquals(0, stored()[4]);

        // No bats were killed, so the 50 bonus makes the score exactly 50.
        tap(layer.menu_bonuspoints.getPosition());
        assertEquals(50, GlobalClass.levelScore);
        assertEquals("50", layer.cclabel_score.getString());
        assertEquals(0, stored()[5]);
    }

    @Test
    public void buyingFromTheOfferAddsOnlyWhatIsPaidFor() {
        GameLayer layer = startLevel(1, 1);
        // With no bombs each tap shows the offer. Buy adds nothing until billing answers paid, and
        // then adds exactly 10 bombs.
        tap(layer.menu_Bomb.getPosition());
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, stored()[3]);
        BillingHelper.answerPaidForTesting(true);
        try {
            tap(layer.menu_Bomb.getPosition());
            click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        } finally {
            // Reset in finally so a failure here cannot leave later tests answering paid.
            BillingHelper.answerPaidForTesting(false);
        }
        assertEquals(10, stored()[3]);
    }
}
