/*
 * Stand-in for the cocos2d-android engine, which no registry serves; it renders nothing. The
 * director runs one scene: while it is not paused and its view is not paused, it steps the running
 * actions and scheduled methods on the main thread at the animation interval, so the main looper's
 * clock (Robolectric's, under test) drives the game. Touches from the view go to the scene's
 * touch-enabled layers, topmost first, until one takes the touch.
 */
package org.cocos2d.nodes;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
    private static final CCDirector director = new CCDirector();

    private static class Scheduled {
        CCNode target;
        String selector;
        float interval;
        float elapsed;
    }

    private final List<CCAction> actions = new ArrayList<CCAction>();
    private final List<Scheduled> scheduled = new ArrayList<Scheduled>();
    private final Runnable mainLoop = new Runnable() {
        public void run() {
            mainLoop();
        }
    };
    private CCGLSurfaceView view;
    private Handler handler;
    private CCScene runningScene;
    private boolean paused;
    private long intervalMillis = 16;
    private long lastTick;

    public static CCDirector sharedDirector() {
        return director;
    }

    public void attachInView(View view) {
        this.view = (CCGLSurfaceView) view;
    }

    public Activity getActivity() {
        return (Activity) view.getContext();
    }

    public void setDeviceOrientation(int orientation) {
    }

    public void setAnimationInterval(double seconds) {
        intervalMillis = Math.max(1, Math.round(seconds * 1000));
    }

    /** The screen's size in pixels. */
    public CGSize winSize() {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return CGSize.make(metrics.widthPixels, metrics.heightPixels);
    }

    /** A point in view coordinates (origin top left) in GL coordinates (origin bottom left). */
    public CGPoint convertToGL(CGPoint point) {
        return CGPoint.ccp(point.x, winSize().height - point.y);
    }

    public CCScene getRunningScene() {
        return runningScene;
    }

    public void runWithScene(CCScene scene) {
        replaceScene(scene);
        if (handler != null) {
            handler.removeCallbacks(mainLoop);
        }
        handler = new Handler(Looper.getMainLooper());
        lastTick = SystemClock.uptimeMillis();
        handler.postDelayed(mainLoop, intervalMillis);
    }

    /** The old scene's actions and scheduled methods stop with it. */
    public void replaceScene(CCScene scene) {
        if (runningScene != null) {
            ((CCNode) runningScene).cleanup();
        }
        runningScene = scene;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void onPause() {
        pause();
    }

    private void mainLoop() {
        long now = SystemClock.uptimeMillis();
        float dt = (now - lastTick) / 1000f;
        lastTick = now;
        if (!paused && !view.isPaused()) {
            step(dt);
        }
        handler.postDelayed(mainLoop, intervalMillis);
    }

    private void step(float dt) {
        for (CCAction action : new ArrayList<CCAction>(actions)) {
            if (actions.contains(action)) {
                action.step(dt);
                if (action.isDone()) {
                    actions.remove(action);
                }
            }
        }
        for (Scheduled entry : new ArrayList<Scheduled>(scheduled)) {
            entry.elapsed += dt;
            while (entry.elapsed >= entry.interval && scheduled.contains(entry)) {
                entry.elapsed -= entry.interval;
                perform(entry.target, entry.selector, entry.interval);
            }
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN || runningScene == null) {
            return false;
        }
        List<CCLayer> layers = new ArrayList<CCLayer>();
        collectTouchLayers(runningScene, layers);
        for (int i = layers.size() - 1; i >= 0; i--) {
            if (layers.get(i).ccTouchesBegan(event)) {
                return true;
            }
        }
        return false;
    }

    private static void collectTouchLayers(CCNode node, List<CCLayer> layers) {
        if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled()) {
            layers.add((CCLayer) node);
        }
        for (CCNode child : node.getChildren()) {
            collectTouchLayers(child, layers);
        }
    }

    void addAction(CCAction action) {
        actions.add(action);
    }

    void removeActions(CCNode target) {
        for (Iterator<CCAction> it = actions.iterator(); it.hasNext();) {
            if (it.next().getTarget() == target) {
                it.remove();
            }
        }
    }

    void schedule(CCNode target, String selector, float interval) {
        Scheduled entry = new Scheduled();
        entry.target = target;
        entry.selector = selector;
        entry.interval = interval;
        scheduled.add(entry);
    }

    void unschedule(CCNode target, String selector) {
        for (Iterator<Scheduled> it = scheduled.iterator(); it.hasNext();) {
            Scheduled entry = it.next();
            if (entry.target == target && entry.selector.equals(selector)) {
                it.remove();
            }
        }
    }

    void removeAll(CCNode target) {
        removeActions(target);
        for (Iterator<Scheduled> it = scheduled.iterator(); it.hasNext();) {
            if (it.next().target == target) {
                it.remove();
            }
        }
    }

    /**
     * Calls target's public method named selector: with argument where it takes one, else with
     * none. A missing method or one that throws fails the caller.
     */
    public static void perform(Object target, String selector, Object argument) {
        try {
            for (Method method : target.getClass().getMethods()) {
                if (method.getName().equals(selector) && method.getParameterTypes().length == 1) {
                    method.invoke(target, argument);
                    return;
                }
            }
            target.getClass().getMethod(selector).invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(selector, e);
        }
    }
}
