/* Stand-in for the cocos2d-android engine, which no registry serves: calls a method with the node, once. */
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCDirector;

public class CCCallFuncN extends CCAction {
    private Object callee;
    private String selector;
    private boolean done;

    public static CCCallFuncN action(Object callee, String selector) {
        CCCallFuncN action = new CCCallFuncN();
        action.callee = callee;
        action.selector = selector;
        return action;
    }

    @Override
    public void step(float dt) {
        done = true;
        CCDirector.perform(callee, selector, target);
    }

    @Override
    public boolean isDone() {
        return done;
    }
}
