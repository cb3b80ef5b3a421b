/* Stand-in for the cocos2d-android engine, which no registry serves: a node that can take touches. */
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
    private boolean touchEnabled;

    public void setIsTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /** A touch going down, in view coordinates; true when this layer takes it. */
    public boolean ccTouchesBegan(MotionEvent event) {
        return false;
    }
}
