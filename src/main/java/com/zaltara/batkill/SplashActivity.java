/*
 * Shows a splash layout for about three seconds, then opens the main menu. On first run, detected
 * by the absence of the "BatkillManager" database file, it fills the database with default score,
 * in-app point and unlocked-level rows. Otherwise it only opens and closes the helper.
 */
package com.zaltara.batkill;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.zaltara.database.datahelper;

import java.io.File;

public class SplashActivity extends Activity {

	datahelper dh;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splashactivity);
		if (doesDatabaseExist(this, "BatkillManager")) {
			dh = new datahelper(SplashActivity.this);
			dh.open();
			dh.close();
		} else {
			// first launch: seed the database with default rows
			dh = new datahelper(SplashActivity.this);
			dh.open();
			dh.insert_dummydata_score();
			dh.insert_dummydata_inapp_points();
			dh.insert_dummydata_unlocklevels();
			dh.close();
		}
		Thread splashThread = new Thread() {

			@Override
			public void run() {
				int waited = 0;
				try {
					// Thirty 100 ms sleeps give 3000 ms; an interrupt ends the wait early, and the
					// finally block still moves on.
					while (waited < 3000) {
						sleep(100);
						waited += 100;
					}

				} catch (InterruptedException e) {
					// interrupted: go straight to the menu
				} finally {
					SplashActivity.this.finish();
					Intent i = new Intent();
					i.setClass(SplashActivity.this, MainMenu.class);
					startActivity(i);
				}
			}

		};

		splashThread.start();

	}
	/**
	 * Left empty so Back does nothing here; only the timer thread leaves the splash.
	 */
	@Override
	public void onBackPressed()
	{
		
	}
	private static boolean doesDatabaseExist(ContextWrapper context, String dbName) {
	    File dbFile = context.getDatabasePath(dbName);
	    return dbFile.exists();
	}

}
