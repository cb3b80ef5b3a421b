/* Stand-in for the cocos2d-android engine, which no registry serves: runs actions one after another. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCAction {
    private CCAction[] actions;
    private int current;

    public static CCSequence actions(CCAction... actions) {
        CCSequence sequence = new CCSequence();
        sequence.actions = actions;
        return sequence;
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        actions[0].start(target);
    }

    @Override
    public void step(float dt) {
        actions[current].step(dt);
        if (actions[current].isDone() && ++current < actions.length) {
            actions[current].start(target);
        }
    }

    @Override
    public boolean isDone() {
        return current >= actions.length;
    }
}
