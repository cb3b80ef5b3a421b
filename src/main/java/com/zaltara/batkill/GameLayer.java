/*
 * Runs one timed level of a tap-the-bat game on the cocos2d scene graph. The constructor lays out
 * the scenery, score and timer labels, three health icons and an item menu, then schedules
 * addTarget and updateTimer once a second. Each bat flies for one second and then either dies to a
 * tap (ccTouchesBegan, killTarget, +10) or escapes (spriteMoveFinished, one health lost). Three
 * escapes, or the 30-second timer reaching zero, call levelEnd, which stops everything, writes the
 * result through datahelper and shows a non-cancelable dialog. The score lives in
 * GlobalClass.levelScore and the level in GameLevels.currentLevel, so both outlive RestartLevel's
 * new scene.
 */
package com.zaltara.batkill;

import java.util.ArrayList;
import java.util.Random;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;

import com.zaltara.database.datahelper;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCBezierTo;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class GameLayer extends CCLayer {

	
	/*** To Use For Text Views ********/
	CCLabel cclabel_score;
	CCLabel cclabel_timer;
	
	/*** TO use toCheck ifsomething is touched ****/
	boolean isTapped;
	
	
	CCSprite sprite_background;
	
	CCSprite sprite_afterkillimage;
	CCSprite SPRITE_clouds1 ;
	CCSprite SPRITE_clouds2 ;
	CCSprite SPRITE_moon ;
	
	/** To Add Different Types Of Cave **/
	CCSprite SPRITE_cave1 ;
	CCSprite SPRITE_cave2 ;
	
	/**Target Paramenter**/
	CCSprite  sprite_target;
	CCSprite  sprite_score;
	CCSprite  sprite_health;
	CCSprite  sprite_health1;
	CCSprite  sprite_health2;
	CCSprite  sprite_health3;
	CCSprite  sprite_time; 
	
	
	
	CCAction action_actionwalkAction;
	/** Actions Declaration **/
	
	
	CCAction action_walkAction ;
	
	
	int i_minDuration ;
	int i_maxDuration ;
	/**
	 * Counts the bats that escaped since the layer was built or since the last Health use. The
	 * value 3 loses the level, and showHealth maps the count to visible icons.
	 */
	int i_BatsFlyAway;
	int i_projectilesDestroyed;
	
	CCAnimation animation_entryAnim;  
	/**
	 * Parent of every live bat. Its children are exactly the bats still on screen, which touch
	 * handling, Bomb and levelEnd all iterate.
	 */
	CCSpriteSheet spritebatchnode_spriteSheet;
	
	/****** Target Animation Object Arrays ****************** */
	int[] array_entryAnimFrames;
	/*** RANDOM VARIBLES FOR TARGET ********/
	int[] array_randomization1  = new int[] { -60 , -40 , -20 , 0 , 20 , 50 , 70,100,150,200,220,240,260,280,300};
	/**
	 * Candidate start y values, all below the bottom edge. addTarget lifts some of them.
	 */
	int[] array_randomization2  = new int[] { -5 , -10 , -20 , -30 , -40};
	int[] array_targets;
	
	
	/*  for Random Number */
	int integer_randomId1;
	int integer_randomId2;
	int randomObject1 ;
	int randomObject2 ;
	
	
	boolean isTimeComplete;
	/***** BOOLEAN VARIABLES TO CHECK ***********/
	boolean isTimeRemaining;
	boolean ismoving;
	
	/***for level ***/
	int unlockLevel;
	/**
	 * Seconds left in the level, counted down by updateTimer from the 30 set in the constructor.
	 */
	int i_countTime; 
	
	CCMenuItem menu_bonuspoints;
	CCMenuItem menu_Bomb;
	CCMenuItem menu_healths;
	
	CCMenuItem menuitem_bonuspoints;
	CCMenuItem menuitem_Bomb;
	CCMenuItem menuitem_healths;
	
	/******** USED TO CHECK ********/
	 int actionMoveDone;
	 
	/**
	 * Opened and closed around each group of store calls in levelEnd and in the item methods.
	 */
	datahelper dh;
	
	
	/**
	 * Wraps a fresh GameLayer as the scene's only child. RestartLevel relies on this to start over
	 * with all per-level fields reset.
	 */
	public static CCScene scene() {
		CCScene scene = CCScene.node();
		scene.addChild(new GameLayer());
		return scene;
	}

	public GameLayer() {
		// Children are drawn in the order they are added. The background goes first, and the bat
		// sheet, added last, draws above the scenery, labels and menu.
		CGSize size = CCDirector.sharedDirector().winSize();
		dh = new datahelper(CCDirector.sharedDirector().getActivity());
		
		sprite_background = addSprite("background.png", size.width / 2, size.height / 2);
		SPRITE_clouds1 = addSprite("clouds.png", size.width * 0.25f, size.height * 0.8f);
		SPRITE_clouds2 = addSprite("clouds.png", size.width * 0.6f, size.height * 0.72f);
		SPRITE_moon = addSprite("moon.png", size.width * 0.85f, size.height * 0.85f);
		SPRITE_cave1 = addSprite("cave.png", size.width * 0.2f, 24);
		SPRITE_cave2 = addSprite("cave.png", size.width * 0.7f, 24);
		
		/** Score and time on their backgrounds, the three healths between them **/
		sprite_score = addSprite("score_bg.png", 60, size.height - 20);
		sprite_time = addSprite("time_bg.png", size.width - 60, size.height - 20);
		i_countTime = 30;
		// The label reads levelScore at construction time, so callers must reset the score before
		// building the layer, as RestartLevel does.
		cclabel_score = CCLabel.makeLabel("" + GlobalClass.levelScore, "Caribbean.ttf", 20);
		cclabel_score.setPosition(sprite_score.getPosition());
		addChild(cclabel_score);
		cclabel_timer = CCLabel.makeLabel("" + i_countTime, "Caribbean.ttf", 20);
		cclabel_timer.setPosition(sprite_time.getPosition());
		addChild(cclabel_timer);
		sprite_health1 = addSprite("health.png", size.width / 2 - 25, size.height - 20);
		sprite_health2 = addSprite("health.png", size.width / 2, size.height - 20);
		sprite_health3 = addSprite("health.png", size.width / 2 + 25, size.height - 20);
		
		/** Item Buttons And Pause **/
		menu_Bomb = menuItem("Bomb", "Bomb", size.width / 8, size.height - 50);
		menu_healths = menuItem("Health", "Health", size.width * 3 / 8, size.height - 50);
		menu_bonuspoints = menuItem("Bonus", "BonusPoints", size.width * 5 / 8, size.height - 50);
		CCMenu menu = CCMenu.menu(menu_Bomb, menu_healths, menu_bonuspoints,
				menuItem("Pause", "pauseGame", size.width * 7 / 8, size.height - 50));
		// At (0, 0) the menu adds no offset, so the items' own positions are layer coordinates, on
		// a row 50 points below the top.
		menu.setPosition(0, 0);
		addChild(menu);
		
		spritebatchnode_spriteSheet = CCSpriteSheet.spriteSheet("Target.png");
		addChild(spritebatchnode_spriteSheet);
		
		// Both timers run once per second from construction, so the first bat appears after one
		// second. levelEnd unschedules both by these same names.
		schedule("addTarget", 1.0f);
		schedule("updateTimer", 1.0f);
		setIsTouchEnabled(true);
	}
	
	/**
	 * Creates, places and attaches a sprite in one step, and returns it so the caller can keep a
	 * reference.
	 */
	private CCSprite addSprite(String image, float x, float y) {
		CCSprite sprite = CCSprite.sprite(image);
		sprite.setPosition(x, y);
		addChild(sprite);
		return sprite;
	}
	
	/**
	 * Builds a text button whose selector names a method of this layer. The item is not attached
	 * here; the constructor collects it into the CCMenu.
	 */
	private CCMenuItem menuItem(String word, String selector, float x, float y) {
		CCMenuItem item = CCMenuItemLabel.item(CCLabel.makeLabel(word, "Caribbean.ttf", 16), this, selector);
		item.setPosition(x, y);
		return item;
	}
	
	/****** FUNCTION TO ADD TARGET ON SCREEN *****************/
	
	public void addTarget() {
	
			// Each call builds one new bat from the first 50×50 region of Target.png, shown at
			// 1.5× scale (75×75 points).
			CCSprite sprite_target = CCSprite.sprite("Target.png");
			
			// To scale the Target to increase size
			sprite_target.setScaleX(1.5f);
			sprite_target.setScaleY(1.5f);
			// Set Texture Rect
			sprite_target.setTextureRect(0, 0, 50, 50, true);
			// ADD Child
			spritebatchnode_spriteSheet.addChild(sprite_target , 1 );
			
			
			// set Position Of Sprite
			
			randomObject1 = 0;
			// Picks a start x. The length check keeps nextInt from being called with zero, which
			// would throw.
			if (array_randomization1.length > 0) {
				Random randomGen1 = new Random();
				int randomIndex1 = randomGen1.nextInt(array_randomization1.length);
				randomObject1 = array_randomization1[randomIndex1];
			}
		
			
			integer_randomId1 = randomObject1;
			
			
			randomObject2 = 0;
			if (array_randomization2.length > 0) {
				Random randomGen2 = new Random();
				int randomIndex2 = randomGen2.nextInt(array_randomization2.length);
				randomObject2 = array_randomization2[randomIndex2];
			}
		
			
			integer_randomId2 = randomObject2; 
		
			// Starts below the bottom edge get lifted: x = 0 adds 25 and a negative x adds 50. For
			// example, x = -40 and y = -20 start the bat at (-40, 30). A positive x keeps the
			// negative y, so that bat enters from below.
			if (0 == randomObject1) {
				integer_randomId2 += 25;
			}
		
			if (integer_randomId1 < 0) {
				integer_randomId2 += 50;
			}
		   sprite_target.setPosition(integer_randomId1,  integer_randomId2);
		   sprite_target.setTag(0);
		   
		   
			// Every bat flies straight to (250, 200) in one second, whatever its start point.
			action_walkAction = CCMoveTo.action(1, CGPoint.ccp(250,200));
		   
		   
		   CCBezierTo bezierTo = CCBezierTo.action(30.0f);
		   
		   
		   // Once the move ends, the sequence calls spriteMoveFinished with the bat. A kill
		   // removes the bat with cleanup true, which stops the sequence, so a killed bat never
		   // counts as escaped.
		   sprite_target.runAction(CCSequence.actions(action_walkAction,
				   CCCallFuncN.action(this, "spriteMoveFinished")));
		  
		}
	
	/** A bat that reached the end of its flight got away and takes one health **/
	public void spriteMoveFinished(Object sender) {
		spritebatchnode_spriteSheet.removeChild((CCNode) sender, true);
		// Only the exact value 3 ends the level. levelEnd then stops the remaining flights, so no
		// further callbacks arrive.
		i_BatsFlyAway++;
		showHealth();
		if (i_BatsFlyAway == 3) {
			levelEnd(false);
		}
	}
	
	/**
	 * Hides icons from the right as escapes grow: 0 shows all three, 1 hides health3, 2 also hides
	 * health2, and 3 hides all. Setting the count back to 0 shows them all again.
	 */
	private void showHealth() {
		sprite_health1.setVisible(i_BatsFlyAway < 3);
		sprite_health2.setVisible(i_BatsFlyAway < 2);
		sprite_health3.setVisible(i_BatsFlyAway < 1);
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// Touch coordinates run y down from the top. convertToGL flips them into the y-up space
		// that bounding boxes use.
		CGPoint location = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		// Only the first bat under the finger dies. Returning straight after the removal keeps the
		// loop from continuing over the changed child list.
		for (CCNode target : spritebatchnode_spriteSheet.getChildren()) {
			if (CGRect.containsPoint(target.getBoundingBox(), location)) {
				killTarget(target);
				return true;
			}
		}
		return false;
	}
	
	private void killTarget(CCNode target) {
		spritebatchnode_spriteSheet.removeChild(target, true);
		i_projectilesDestroyed++;
		addScore(10);
	}
	
	/**
	 * Writes the shared levelScore and refreshes the label. A kill adds 10 and a bonus adds 50.
	 */
	private void addScore(int points) {
		GlobalClass.levelScore += points;
		cclabel_score.setString("" + GlobalClass.levelScore);
	}
	
	public void updateTimer(float dt) {
		// Ticks once a second down from 30. The level is won exactly when the count reaches 0,
		// about 30 seconds in, unless three escapes ended it first and unscheduled this method.
		i_countTime--;
		cclabel_timer.setString("" + i_countTime);
		if (i_countTime == 0) {
			levelEnd(true);
		}
	}
	
	/** Stops bats and time, stores the score, unlocks the next level when won, tells the result **/
	private void levelEnd(boolean isWon) {
		// Unscheduling stops new bats and further ticks. Stopping each bat's actions keeps a
		// flight from finishing after the result is decided and changing health.
		unschedule("addTarget");
		unschedule("updateTimer");
		for (CCNode target : spritebatchnode_spriteSheet.getChildren()) {
			target.stopAllActions();
		}
		int nextLevel = GameLevels.currentLevel + 1;
		dh.open();
		// The level's score is stored whether the level was won or lost.
		dh.update_scores(GlobalClass.levelScore);
		// Unlocks only on a win, never past level 15 and never downward. For example, winning
		// level 1 with 3 levels unlocked gives nextLevel 2, which is not above 3, so the count
		// stays 3.
		if (isWon && nextLevel <= 15 && nextLevel > dh.get_current_unlocklevels_total()) {
			dh.update_no_of_unlocklevels(nextLevel);
		}
		dh.close();
		// Winning level 15 gives nextLevel 16, which skips the unlock and ends at the main-menu
		// dialog.
		if (!isWon) {
			AlertScreenPlayAgain();
		} else if (nextLevel <= 15) {
			AlertScreenNextLevel();
		} else {
			AlertScreenMainMenu();
		}
	}
	
	/**
	 * The dialog is non-cancelable, so neither back nor an outside touch can dismiss it; the
	 * player must pick a button.
	 */
	private AlertDialog.Builder alert(String message) {
		return new AlertDialog.Builder(CCDirector.sharedDirector().getActivity())
				.setMessage(message).setCancelable(false);
	}
	
	
	
	
	
	public void PlayerScreen(){
	
	}
	
	public void AlertScreenNextLevel() {
		alert("Level " + GameLevels.currentLevel + " complete!\nScore: " + GlobalClass.levelScore)
				.setPositiveButton("Next level", (dialog, which) -> {
					// The level number is raised before RestartLevel builds the new layer, so the
					// next scene and its levelEnd use the new number.
					GameLevels.currentLevel++;
					RestartLevel();
				})
				.setNegativeButton("Main menu", (dialog, which) -> Home()).show();
	}

	public void AlertScreenPlayAgain() {
		alert("Game over: three bats got away.\nScore: " + GlobalClass.levelScore)
				.setPositiveButton("Play again", (dialog, which) -> RestartLevel())
				.setNegativeButton("Main menu", (dialog, which) -> Home()).show();
	}

	public void AlertScreenMainMenu() {
		alert("All levels complete!\nScore: " + GlobalClass.levelScore)
				.setPositiveButton("Main menu", (dialog, which) -> Home()).show();
	}
     
	public void pauseGame() {
		// Pausing the director freezes scheduled ticks and running actions, so bats and timer hold
		// while the dialog is up. Resume and Restart both resume the director.
		CCDirector.sharedDirector().pause();
		alert("Paused")
				.setPositiveButton("Resume", (dialog, which) -> resumeGame())
				.setNeutralButton("Restart", (dialog, which) -> RestartLevel())
				.setNegativeButton("Home", (dialog, which) -> Home()).show();
	}

	public void resumeGame() {
		CCDirector.sharedDirector().resume();
	}
	
	/** Spends a stored bomb to kill every bat on screen, or offers to buy bombs **/
	public void Bomb() {
		dh.open();
		if (dh.get_current_bomb_total() > 0) {
			dh.remove_bombs_total();
			// Iterates over a copy because killTarget removes from the same child list while the
			// loop runs.
			for (CCNode target : new ArrayList<CCNode>(spritebatchnode_spriteSheet.getChildren())) {
				killTarget(target);
			}
		} else {
			InAppPurchaseBomb();
		}
		// The store is closed right after the offer is shown. The purchase itself runs later, from
		// the dialog's button.
		dh.close();
	}
	
	/** Spends a stored bonus point to add a bonus to the score, or offers to buy one **/
	public void BonusPoints() {
		dh.open();
		if (dh.get_current_bonuspoints_total() > 0) {
			dh.remove_bonuspoints_total();
			addScore(50);
		} else {
			InAppPurchaseBonusPoints();
		}
		dh.close();
	}
	
	/** Spends a stored health to bring the lost healths back, or offers to buy health **/
	public void Health() {
		dh.open();
		if (dh.get_current_helth_total() > 0) {
			dh.remove_helth_total();
			// Using a health clears all escapes at once, not just one.
			i_BatsFlyAway = 0;
			showHealth();
		} else {
			InAppPurchaseHealth();
		}
		dh.close();
	}
	
	/** Bats and time stand still while an offer is up **/
	private void offer(String message, DialogInterface.OnClickListener buy) {
		CCDirector.sharedDirector().pause();
		alert(message).setPositiveButton("Buy", buy).setNegativeButton("Cancel", null)
				.setOnDismissListener(dialog -> resumeGame()).show();
	}
	
	/** Buys the item at the shop's position for it, the shop's way **/
	private void buyItem(int position) {
		// An adapter over an empty list is built only to reach its buyItem. Positions 0, 1 and 2
		// are bomb, health and coin, the same order as ShopScreen's list.
		new CustomeAdapter<String>(CCDirector.sharedDirector().getActivity(),
				R.layout.purchase_list_layout, new ArrayList<String>()).buyItem(position);
	}
	
	public void InAppPurchaseBomb() {
		offer("No bombs left. Buy 10 bombs?", (dialog, which) -> InAppPurchaseBombAction());
	}
	
	public void InAppPurchaseBombAction() {
		buyItem(0);
	}
	
	public void InAppPurchaseHealthAction() {
		buyItem(1);
	}
	
	public void InAppPurchaseHealth() {
		offer("No health left. Buy 10 health?", (dialog, which) -> InAppPurchaseHealthAction());
	}
	
	public void InAppPurchaseBonusPoints() {
		offer("No bonus points left. Buy a bonus coin?", (dialog, which) -> InAppPurchaseBonusPointsAction());
	}
	
	public void InAppPurchaseBonusPointsAction() {
		buyItem(2);
	}

	public void RestartLevel() {
		// The score is reset before scene() because the new layer's label reads it at
		// construction. The resume call undoes a pause when restarting from the pause dialog.
		GlobalClass.levelScore = 0;
		CCDirector.sharedDirector().replaceScene(scene());
		CCDirector.sharedDirector().resume();
	}
	
	public void Home() {
		// Finishes the activity that hosts the director, leaving the game for the menu.
		Activity activity = CCDirector.sharedDirector().getActivity();
		activity.startActivity(new Intent(activity, MainMenu.class));
		activity.finish();
	}

}
