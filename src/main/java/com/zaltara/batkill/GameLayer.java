package com.zaltara.batkill;

import java.util.Random;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCBezierTo;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;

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
	int i_BatsFlyAway;
	int i_projectilesDestroyed;
	
	CCAnimation animation_entryAnim;  
	CCSpriteSheet spritebatchnode_spriteSheet;
	
	/****** Target Animation Object Arrays ****************** */
	int[] array_entryAnimFrames;
	/*** RANDOM VARIBLES FOR TARGET ********/
	int[] array_randomization1  = new int[] { -60 , -40 , -20 , 0 , 20 , 50 , 70,100,150,200,220,240,260,280,300};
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
	int i_countTime; 
	
	CCMenuItem menu_bonuspoints;
	CCMenuItem menu_Bomb;
	CCMenuItem menu_healths;
	
	CCMenuItem menuitem_bonuspoints;
	CCMenuItem menuitem_Bomb;
	CCMenuItem menuitem_healths;
	
	/******** USED TO CHECK ********/
	 int actionMoveDone;
	 
	
	public static CCScene scene() {
		CCScene scene = CCScene.node();
		scene.addChild(new GameLayer());
		return scene;
	}

	public GameLayer() {
	}
	
	/****** FUNCTION TO ADD TARGET ON SCREEN *****************/
	
	public void addTarget() {
	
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
		
			if (0 == array_randomization1[array_randomization1[randomObject1]]) {
				integer_randomId2 += 25;
			}
		
			if (integer_randomId1 < 0) {
				integer_randomId2 += 50;
			}
		   sprite_target.setPosition(integer_randomId1,  integer_randomId2);
		   sprite_target.setTag(0);
		   
		   
			action_walkAction = CCMoveTo.action(1, CGPoint.ccp(250,200));
			sprite_target.runAction(action_walkAction);
		   
		   
		   CCBezierTo bezierTo = (CCBezierTo)CCBezierTo.action_2(30.0f);
		   
		   
		   CCCallFuncN.action_2(this, "spriteMoveFinished");
		  
		}
	
	
	
	
	
	public void PlayerScreen(){
	
	}
	
	public void AlertScreenNextLevel() {
		
	}

	public void AlertScreenPlayAgain() {
		     
		
	}

	public void AlertScreenMainMenu() {
		
	}
     
	public void pauseGame() {
		
	}

	public void resumeGame() {
		
	}
	
	public void Bomb() {
		
	}
	
	public void BonusPoints() {
		
	}
	
	public void Health() {
		
	}
	
	public void InAppPurchaseBomb() {
		
	}
	
	public void InAppPurchaseBombAction() {
		
	}
	
	public void InAppPurchaseHealthAction() {
		
	}
	
	public void InAppPurchaseHealth() {
		
	}
	
	public void InAppPurchaseBonusPoints() {
		
	}
	
	public void InAppPurchaseBonusPointsAction() {
		
	}

	public void RestartLevel() {
		
	}
	
	public void Home() {
		
	}

}
