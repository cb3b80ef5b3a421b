/* Stand-in for the cocos2d-android engine, which no registry serves: an action that lasts a duration. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

public class CCIntervalAction extends CCAction {
    protected final float duration;
    private float elapsed;

    protected CCIntervalAction(float duration) {
        this.duration = duration;
    }

    @Override
    public void step(float dt) {
        elapsed += dt;
        update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
    }

    /** Sets the node as it is at t, from 0 at the start to 1 at the end. */
    protected void update(float t) {
    }

    @Override
    public boolean isDone() {
        return elapsed >= duration;
    }
}
