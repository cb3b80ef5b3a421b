/*
 * Stand-in for the cocos2d-android engine, which no registry serves: a plain View in place of the
 * OpenGL surface. It draws nothing; paused, it holds the director still; it hands touches to it.
 */
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.nodes.CCDirector;

public class CCGLSurfaceView extends View {
    private boolean paused;

    public CCGLSurfaceView(Context context) {
        super(context);
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return CCDirector.sharedDirector().onTouchEvent(event);
    }
}
