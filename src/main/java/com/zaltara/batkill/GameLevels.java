/*
 * Level selection screen. onCreate reads the unlocked level count from datahelper into the static
 * unlockedLevels, loads an ad, gives buttons 1 up to that count their unlocked icons, and sets
 * this activity as every button's click listener. onClick compares the chosen level with
 * unlockedLevels. A locked level shows a popup. An open level resets GlobalClass.levelScore,
 * stores the level in the static currentLevel, starts SimpleGame and finishes this screen. Back
 * returns to MainMenu.
 */
package com.zaltara.batkill;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zaltara.database.datahelper;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class GameLevels extends Activity implements View.OnClickListener{
	
	/** Declare Instances Of All Button Wiget **/
	  public int screenHeight ;
	  public int screenWidth  ;
	  /**
	   * Public and static so the chosen level outlives this activity after finish(); onClick sets
	   * it before SimpleGame is started.
	   */
	  public static int currentLevel = 1 ;
	  /**
	   * Static, and re-read from the database on every onCreate; onClick uses it as the upper
	   * bound of playable levels.
	   */
	  public static int unlockedLevels;
	  
	  Button btn_level_1;
	  Button btn_level_2;
	  Button btn_level_3;
	  Button btn_level_4;
	  Button btn_level_5;
	  Button btn_level_6;
	  Button btn_level_7;
	  Button btn_level_8;
	  Button btn_level_9;
	  Button btn_level_10;
	  Button btn_level_11;
	  Button btn_level_12;
	  Button btn_level_13;
	  Button btn_level_14;
	  Button btn_level_15;
	  
	  
	  datahelper dh;
	  
	  int button_posX = 0 ;
	  int button_posY = 0 ;
	  int button_difference_offset = 10 ;

	  
	  Button[] btn = new Button[15] ;
	  

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
							 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.game_levels);
		
		// The database is opened only for this single read and closed again at once.
		dh=new datahelper(this);          
		dh.open();
		// With a count of 0 or less the icon loop below does nothing; counts above 15 unlock all
		// buttons, since no branch matches a value past 15.
		unlockedLevels= dh.get_current_unlocklevels_total();
		dh.close();
		
		AdView adview=(AdView)findViewById(R.id.adMobView);
		AdRequest adRequest=new AdRequest();
		// The request is marked as a test request before loading.
		adRequest.setTesting(true);
		adview.loadAd(adRequest);
		
		
		 /************      To Get Screen Height  *************/
       
		 DisplayMetrics metric = new DisplayMetrics();
		 // Fills metric with the default display's size, which is copied into screenHeight and
		 // screenWidth.
		 getWindowManager().getDefaultDisplay().getMetrics(metric);
		  
		 this.screenHeight = metric.heightPixels;
		 this.screenWidth  = metric.widthPixels;
		 /******************** END ***********************/
		
		button_posY = this.screenHeight - 100;
	    button_posX = 10 ;
	    
	   /***** ASSIGN ALL BUTTONS TO ITS INSTANCE ****************/
	    btn_level_1  = (Button)findViewById(R.id.btn_level1);
	    btn_level_2  = (Button)findViewById(R.id.btn_level2);
	    btn_level_3  = (Button)findViewById(R.id.btn_level3);
	    btn_level_4  = (Button)findViewById(R.id.btn_level4);
	    btn_level_5  = (Button)findViewById(R.id.btn_level5);
	    btn_level_6  = (Button)findViewById(R.id.btn_level6);
	    btn_level_7  = (Button)findViewById(R.id.btn_level7);
	    btn_level_8  = (Button)findViewById(R.id.btn_level8);
	    btn_level_9  = (Button)findViewById(R.id.btn_level9);
	    btn_level_10 = (Button)findViewById(R.id.btn_level10);
	    btn_level_11 = (Button)findViewById(R.id.btn_level11);
	    btn_level_12 = (Button)findViewById(R.id.btn_level12);
	    btn_level_13 = (Button)findViewById(R.id.btn_level13);
	    btn_level_14 = (Button)findViewById(R.id.btn_level14);
	    btn_level_15 = (Button)findViewById(R.id.btn_level15); 
	    
	    
	    // Each pass matches exactly one of the checks below, so buttons 1 to unlockedLevels get
	    // their unlocked icon and the rest keep the layout's background; for example, a count of 3
	    // changes buttons 1, 2 and 3 only.
	    for(int i=1;i<=unlockedLevels;i++)
	    {
	    	if(i==1)
	    	{
	    		btn_level_1.setBackgroundResource(R.drawable.level_icon1);
	    		
	    	}
	    	
	    	if(i==2)
	    		btn_level_2.setBackgroundResource(R.drawable.level_icon2);
	    	
	    	if(i==3)
	    		btn_level_3.setBackgroundResource(R.drawable.level_icon3);
	    	
	    	if(i==4)
	    		btn_level_4.setBackgroundResource(R.drawable.level_icon4);
	    	
	    	if(i==5)
	    		btn_level_5.setBackgroundResource(R.drawable.level_icon5);
	    	
	    	if(i==6)
	    		btn_level_6.setBackgroundResource(R.drawable.level_icon6);
	    	
	    	if(i==7)
	    		btn_level_7.setBackgroundResource(R.drawable.level_icon7);
	    	
	    	if(i==8)
	    		btn_level_8.setBackgroundResource(R.drawable.level_icon8);
	    	
	    	if(i==9)
	    		btn_level_9.setBackgroundResource(R.drawable.level_icon9);
	    	if(i==10)
	    		btn_level_10.setBackgroundResource(R.drawable.level_icon10);
	    	
	    	if(i==11)
	    		btn_level_11.setBackgroundResource(R.drawable.level_icon11);
	    	
	    	if(i==12)
	    		btn_level_12.setBackgroundResource(R.drawable.level_icon12);
	    	
	    	if(i==13)
	    		btn_level_13.setBackgroundResource(R.drawable.level_icon13);
	    	
	    	if(i==14)
	    		btn_level_14.setBackgroundResource(R.drawable.level_icon14);
	    	
	    	if(i==15)
	    		btn_level_15.setBackgroundResource(R.drawable.level_icon15);
	       
	    	
	    }
	    
	    // Locked buttons get the listener too, so that a tap on them can show the popup instead of
	    // doing nothing.
	    btn_level_1.setOnClickListener(this);
	    btn_level_2.setOnClickListener(this);
	    btn_level_3.setOnClickListener(this);
	    btn_level_4.setOnClickListener(this);
	    btn_level_5.setOnClickListener(this);
	    btn_level_6.setOnClickListener(this);
	    btn_level_7.setOnClickListener(this);
	    btn_level_8.setOnClickListener(this);
	    btn_level_9.setOnClickListener(this);
	    btn_level_10.setOnClickListener(this);
	    btn_level_11.setOnClickListener(this);
	    btn_level_12.setOnClickListener(this);
	    btn_level_13.setOnClickListener(this);
	    btn_level_14.setOnClickListener(this);
	    btn_level_15.setOnClickListener(this);
	    
	} // on Create Level
	
	

	

	public void onClick(View v) {
		// Each level button's id chooses its case; ids not listed fall through the switch and do
		// nothing.
		switch(v.getId())
		{
		
		case R.id.btn_level1:
		
			/** Start A New Activity **/
			Intent i1 = new Intent() ;
			// Level 1 is never checked against unlockedLevels, so it is always playable; the score
			// is reset so a new run starts from 0.
			GlobalClass.levelScore = 0 ;
			i1.setClass(this,SimpleGame.class);
			currentLevel = 1 ;
			startActivity(i1);
			
			/** Destroy Current Activity **/
			finish() ;
			
			
			
		break ;
		
		// Level 2 needs unlockedLevels of at least 2; with a count of 1 the popup is shown and no
		// activity starts.
		case R.id.btn_level2:
			
			/*** Check if Level is unlocked **/
			
			if(unlockedLevels<2)
			{
				//show appropriate message
				show_error_popup();	
			}
			else
			{
				/** Start A New Activity **/
				Intent i2 = new Intent() ;
				// currentLevel and levelScore are both set before startActivity, so SimpleGame
				// starts with them already in place.
				GlobalClass.levelScore = 0 ;
				i2.setClass(this,SimpleGame.class);
				currentLevel = 2 ;
				startActivity(i2);
				
				/** Destroy Current Activity **/
				finish() ;
			}
			
		break ;
		
		// Same check as level 2 with a threshold of 3; the order of the two assignments does not
		// matter, since both come before startActivity.
		case R.id.btn_level3:
			
			if(unlockedLevels<3)
			{
				//show appropriate message
				show_error_popup();	
			}
			else
			{
				/** Start A New Activity **/
				Intent i3 = new Intent() ;
				currentLevel = 3 ;
				GlobalClass.levelScore = 0 ;
				i3.setClass(this,SimpleGame.class);
				startActivity(i3);
				
				/** Destroy Current Activity **/
				finish() ;
			}
		break ;
		
		// Level 4 opens only when at least four levels are unlocked.
		case R.id.btn_level4:
			
	          if(unlockedLevels<4)
			 {
			   /*** Display Error message **/
			   show_error_popup();
			 }
			else{
			     currentLevel = 4 ;
				GlobalClass.levelScore = 0 ;
				Intent i4 = new Intent() ;
				i4.setClass(this,SimpleGame.class);
				startActivity(i4);
				
				/** Destroy Current Activity **/
				finish() ;
			   }
		break ;
		
		// Level 5 opens only when at least five levels are unlocked.
		case R.id.btn_level5:
			if(unlockedLevels<5)
			{
				show_error_popup();	
			}
			else
			{
				/** Start A New Activity **/
				Intent i5 = new Intent() ;
				GlobalClass.levelScore = 0 ;
				i5.setClass(this,SimpleGame.class);
				currentLevel = 5 ;
				startActivity(i5);
				
				/** Destroy Current Activity **/
				finish() ;
			}
			
		break ;
		
		// Level 6 opens only when at least six levels are unlocked.
		case R.id.btn_level6:
			if(unlockedLevels<6)
			{
				show_error_popup();	
			}
			else 
			{
				/** Start A New Activity **/
				Intent i6 = new Intent() ;
				GlobalClass.levelScore = 0 ;
				i6.setClass(this,SimpleGame.class);
				currentLevel = 6 ;
				startActivity(i6);
				
				/** Destroy Current Activity **/
				finish() ;
			}
		break ;
		
		// Level 7 opens only when at least seven levels are unlocked.
		case R.id.btn_level7:

			if(unlockedLevels<7)
			{
				//show appropriate message
				show_error_popup();	
			}
			else
			{
				/** Start A New Activity **/
				Intent i7 = new Intent() ;
				currentLevel = 7 ;
				GlobalClass.levelScore = 0 ;
				i7.setClass(this,SimpleGame.class);
				startActivity(i7);
				
				/** Destroy Current Activity **/
				finish() ;
			}
				
		break ;
		
		// Level 8 opens only when at least eight levels are unlocked.
		case R.id.btn_level8:
			
			if(unlockedLevels<8)
			{
			  show_error_popup();
			}
			else
			{
			   currentLevel = 8 ;
			   GlobalClass.levelScore = 0 ;
			   Intent i8 = new Intent() ;
			   i8.setClass(this,SimpleGame.class);
			   startActivity(i8);
			
			   /** Destroy Current Activity **/
			   finish() ;
			}
		break ;
		
		// Level 9 opens only when at least nine levels are unlocked.
		case R.id.btn_level9:
			 if(unlockedLevels<9)
			 {
			  show_error_popup();
			 }
			 else
				{
				 /** Start A New Activity **/
						Intent i9 = new Intent() ;
						GlobalClass.levelScore = 0 ;
						i9.setClass(this,SimpleGame.class);
					    currentLevel = 9 ;
						startActivity(i9);
						
						/** Destroy Current Activity **/
						finish() ;
						
				}
		break ;
		
		// Level 10 opens only when at least ten levels are unlocked.
		case R.id.btn_level10:
			if(unlockedLevels<10)
			{
				show_error_popup();
			}
			else
			 {
				/** Start A New Activity **/
					Intent i10 = new Intent() ;
					GlobalClass.levelScore = 0 ;
					i10.setClass(this,SimpleGame.class);
					currentLevel = 10 ;
					startActivity(i10);
					
					/** Destroy Current Activity **/
					finish() ;
					
			 }
		break ;
		
		// Level 11 opens only when at least eleven levels are unlocked.
		case R.id.btn_level11:
			
			if(unlockedLevels<11)
			{
				//show appropriate message
				show_error_popup();	
			}
			else
			{
				/** Start A New Activity **/
				Intent i11 = new Intent() ;
				currentLevel = 11 ;
				GlobalClass.levelScore = 0 ;
				i11.setClass(this,SimpleGame.class);
				startActivity(i11);
				
				/** Destroy Current Activity **/
				finish() ;
			}
		
			
		break ;
		
		// Level 12 opens only when at least twelve levels are unlocked.
		case R.id.btn_level12:
			
			if(unlockedLevels<12)
			{
			  /*** Display Error message **/
			  show_error_popup();
			}
			else
			{
			   currentLevel = 12 ;
			   GlobalClass.levelScore = 0 ;
				Intent i12 = new Intent() ;
				i12.setClass(this,SimpleGame.class);
				startActivity(i12);
				
				/** Destroy Current Activity **/
				finish() ;
			}
		break ;

		// Level 13 opens only when at least thirteen levels are unlocked.
		case R.id.btn_level13:
			
			if(unlockedLevels<13)
			{
				//show appropriate message
				show_error_popup();	
			}
			else
			{
				/** Start A New Activity **/
				Intent i13 = new Intent() ;
				GlobalClass.levelScore = 0 ;
				i13.setClass(this,SimpleGame.class);
				currentLevel = 13 ;
				startActivity(i13);
				
				/** Destroy Current Activity **/
				finish() ;
			}
		break ;
		
		// Level 14 opens only when at least fourteen levels are unlocked.
		case R.id.btn_level14:
			
			if(unlockedLevels<14)
			{
				//show appropriate message
				show_error_popup();	
			}
			else
			{
				/** Start A New Activity **/
				Intent i14 = new Intent() ;
				currentLevel = 14 ;
				GlobalClass.levelScore = 0 ;
				i14.setClass(this,SimpleGame.class);
				startActivity(i14);
				
				/** Destroy Current Activity **/
				finish() ;
			}
		break ;
		
		// Level 15 needs unlockedLevels of 15 or more; because finish() runs after startActivity,
		// pressing back in the game does not return to this screen.
		case R.id.btn_level15:
			
			if(unlockedLevels<15)
			{
				//show appropriate message
				show_error_popup();	
			}
			else
			{
				/** Start A New Activity **/
				Intent i15 = new Intent() ;
				currentLevel = 15 ;
				GlobalClass.levelScore = 0 ;
				i15.setClass(this,SimpleGame.class);
				startActivity(i15);
				
				/** Destroy Current Activity **/
				finish() ;
			}
		break ;
		
			
		}
		
	
		
	}
	
	
	/**
	 * Builds and shows a one-button dialog telling the player to finish earlier levels; the OK
	 * button only dismisses it.
	 */
	private void show_error_popup()
	{
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage("SORRY\n Complete earlier levels first to play this level");
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
               alertDialog.dismiss();
               
            }
         });
        // The dialog must be shown before the message view is looked up, because an AlertDialog
        // creates its content views when it is shown.
        alertDialog.show();
        
         //Center the message text of the dialog
         
		TextView tv = (TextView)alertDialog.findViewById(android.R.id.message);
		tv.setGravity(Gravity.CENTER);
   
	}


	

/**
 * Back opens MainMenu and finishes this screen, returning true so the system does not also run its
 * own back handling; any other key returns false and is left to the default handling.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	boolean flag = false ;
	if (keyCode == KeyEvent.KEYCODE_BACK) {
        
		/** Start A New Activity **/
		Intent i  = new Intent(this,MainMenu.class) ;
		startActivity(i) ;
		
		/** Disable Current Activity **/
		finish() ;
		
    flag = true ;
	}

	return flag ;
}
	
	

	
	  
}
