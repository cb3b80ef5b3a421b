/*
 * Inflates the about_us layout as the whole screen. The back key is taken over: it starts MainMenu
 * explicitly, finishes this activity and returns true, so the default back handling does not also
 * run.
 */
package com.zaltara.batkill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Shows the about text; back returns to MainMenu and finishes this screen.
 */
public class AboutUs extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent i = new Intent(AboutUs.this, MainMenu.class);
			startActivity(i);
			finish();
			return true;
		}
		return false;
	}

}
