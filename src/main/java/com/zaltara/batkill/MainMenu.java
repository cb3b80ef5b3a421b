/*
 * Main menu screen with four buttons. Start opens GameLevels, about opens AboutUs, shop opens
 * ShopScreen and score opens ScoreScreen. Each button starts its screen and then finishes the
 * menu, so the menu is not left underneath. onCreate also puts the application context in the
 * static pContext for use outside any activity, and the back key only finishes the menu.
 */
package com.zaltara.batkill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class MainMenu extends Activity implements View.OnClickListener{
	
	/** Declare Instances Of All Button Wiget **/
	  public int screenHeight ;
	  public int screenWidth ;
	  
	  
	  Button btn_start ;
	  Button btn_about ;
	  Button btn_shop  ;
	  Button btn_score ;
	  /**
	   * Null until the first onCreate; after that, every onCreate sets it again.
	   */
	  public static Context pContext ;
	  
	  int button_posX = 0 ;
	  int button_posY = 0 ;
	  int button_difference_offset = 10 ;
	  int totalGameScore = 500;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
							 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.menu_screen);
		
		 DisplayMetrics metric = new DisplayMetrics();
		 // The application context is stored rather than this activity, so keeping it in a static
		 // field does not hold on to the menu after it finishes.
		 pContext = getApplicationContext();
		 getWindowManager().getDefaultDisplay().getMetrics(metric);
		  
		 this.screenHeight = metric.heightPixels;
		 this.screenWidth  = metric.widthPixels;
		 
		
		button_posY = this.screenHeight - 100;
	    button_posX = 10 ;
	    
	   /***** ASSIGN ALL BUTTONS TO ITS INSTANCE ****************/
	    btn_start = (Button)findViewById(R.id.btn_start_menu);
	    btn_about = (Button)findViewById(R.id.btn_about_menu);
	    btn_shop  = (Button)findViewById(R.id.btn_shop_menu);
	    btn_score = (Button)findViewById(R.id.btn_score_menu);
	    
	    
	    // All four buttons share this activity as listener, and onClick tells them apart by view
	    // id.
	    btn_start.setOnClickListener(this);
	    btn_about.setOnClickListener(this);
	    btn_shop.setOnClickListener(this);
	    btn_score.setOnClickListener(this);
	   
	   
	}//ending Oncreate()
	
	

	@Override
	public void onClick(View v) {
		// Every case starts its target screen before calling finish(), so the new screen is open
		// when the menu closes; unknown ids do nothing.
		switch(v.getId())
        {
	    
                case R.id.btn_start_menu:
                	
                	/** Start A New Activity **/
          			Intent i = new Intent() ;
          			// Opens the level selection screen, which later returns here through its back
          			// key handling.
          			i.setClass(this,GameLevels.class);
          			startActivity(i);
          			
          			/** Disable Current Activity **/
          			finish() ;
          		break ;
        	  
             case R.id.btn_about_menu:
            	 
            	 /** Start A New Activity **/
            	 Intent iAbout = new Intent() ;
            	 iAbout.setClass(this,AboutUs.class);
            	 startActivity(iAbout);
            	 
            	 /** Disable Current Activity **/
       			 finish() ;
       		break ;   	 
             
             case R.id.btn_shop_menu:
            	 
            	 /** Start A New Activity **/
            	 Intent iShop = new Intent() ;
            	 // Opens the shop screen in the same way: start first, then finish the menu.
            	 iShop.setClass(this,ShopScreen.class);
            	 startActivity(iShop);
            	 
            	 /** Disable Current Activity **/
       			 finish() ;
       		break ;
       		
             case R.id.btn_score_menu:
            	 
            	 /** Start A New Activity **/
            	 Intent iScore = new Intent() ;
            	 iScore.setClass(this,ScoreScreen.class);
            	 startActivity(iScore);
            	 
            	 /** Disable Current Activity **/
       			 finish() ;
             break ;
             
        }// ending SwitchCase
	
	}//onClick End

	
	 	
	
	/**
	 * Back only finishes the menu and returns true to mark the key as handled; other keys return
	 * false so the system handles them.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false ;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
           /** Disable Current Activity **/
			finish() ;
    flag = true ;
		}

		return flag ;
	}
	

}
