/*
 * Shows the stored total score and the current level's score, read once from the database when the
 * screen is created, in a custom asset font. The dismiss button and the Back key both start the
 * main menu and finish this screen, so it leaves the back stack.
 */
package com.zaltara.batkill;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaltara.database.datahelper;

public class ScoreScreen extends Activity {

	TextView text_totalscore;
	TextView text_currentscore;
	TextView lable_totalscore;
	TextView lable_currentscore;
	Button btn_dismiss;
	Typeface font;
	int total_score;
	int current_level_score;
	datahelper dh;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.score_activity);
		
		font = Typeface.createFromAsset(this.getAssets(), "Caribbean.ttf");
		text_totalscore = (TextView) findViewById(R.id.text_totalscore_value);
		text_currentscore = (TextView) findViewById(R.id.text_currentscore_value);
		lable_totalscore = (TextView) findViewById(R.id.text_totalscore_lable);
		lable_currentscore = (TextView) findViewById(R.id.text_currentscore_lable);
		text_totalscore.setTypeface(font);
		text_currentscore.setTypeface(font);
		lable_totalscore.setTypeface(font);
		lable_currentscore.setTypeface(font);
		
		// The helper is opened only long enough to read both scores and is closed before any view
		// is filled.
		dh = new datahelper(this);
		dh.open();
		total_score =  dh.get_current_total_score();
		current_level_score = dh.get_current_current_score();	
		dh.close();
		
		// Appending to an empty string turns the int into text, e.g. 120 becomes "120"; passing
		// the bare int would be read as a string resource id.
		text_totalscore.setText(""+total_score);
		text_currentscore.setText(""+current_level_score);
		btn_dismiss = (Button) findViewById(R.id.btn_dismiss);
		
	btn_dismiss.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent i = new Intent(ScoreScreen.this, MainMenu.class);
				startActivity(i);
				finish();
			}
	});
	
	
	}

	/**
	 * Returning true consumes Back so the default finish is skipped; other keys return false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent i = new Intent(ScoreScreen.this,
					MainMenu.class);
			startActivity(i);
			finish();
			return true;
		}
		return false;
	}
	
}
