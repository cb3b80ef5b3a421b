/*
 * Hosts a cocos2d game in a full-screen OpenGL view that keeps the screen on, starting with the
 * scene built by GameLayer. The shared director renders into this view. It is paused and resumed
 * with the activity, while the view itself follows window focus. A looping background sound starts
 * on start and resume and is released on stop. Back leads to the level list.
 */
package com.zaltara.batkill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;

public class SimpleGame extends Activity

{
	
	protected CCGLSurfaceView _glSurfaceView;
	private Context _cocos2dContext;
	public static boolean isSoundOn = false;
	@Override
	public void onCreate(Bundle savedInstanceState)

	{
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView below, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The same view is handed to setContentView and to the director, so the director draws
		// into what the activity shows.
		_glSurfaceView = new CCGLSurfaceView(this);
		_glSurfaceView.setTag(1);
		
		setContentView(_glSurfaceView);

		// attach the OpenGL view to the director
		CCDirector.sharedDirector().attachInView(_glSurfaceView);
		// portrait orientation
		CCDirector.sharedDirector().setDeviceOrientation(1);

		// roughly 60 frames per second
		CCDirector.sharedDirector().setAnimationInterval(0.01666666753590107);

		// create a scene
		CCScene scene = GameLayer.scene();

		// run
		CCDirector.sharedDirector().runWithScene(scene);

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)

	{

		// Driving the view from focus rather than the lifecycle also pauses rendering when another
		// window takes focus while the activity stays resumed.
		if (hasFocus)
		{
			_glSurfaceView.onResume();

		}

		else

		{

			_glSurfaceView.onPause();

		}

	}

	@Override
	public void onPause() {

		CCDirector.sharedDirector().onPause();
		super.onPause();

	}

	@Override
	public void onResume()
	{
		// The sound is requested again here as well as in onStart, so it plays again after a pause
		// without a stop.
		SoundEngine.sharedEngine().playSound(_cocos2dContext,
				R.raw.zombie_game_sound, true);
		CCDirector.sharedDirector().resume();
		super.onResume();

	}

	@Override

	protected void onStart()

	{
		SoundEngine.sharedEngine().playSound(getApplicationContext(),
					R.raw.zombie_game_sound, true);

		super.onStart();
	}

	@Override
	public void onStop() {
		SoundEngine.sharedEngine().realesAllSounds();
		// Finishing in onStop ends the game whenever it is no longer visible, so it is never
		// resumed from the background.
		SimpleGame.this.finish();
		super.onStop();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent i = new Intent(SimpleGame.this,GameLevels.class);
			startActivity(i);
			finish();
			return true;
		}
		return false;
	}
	
}
