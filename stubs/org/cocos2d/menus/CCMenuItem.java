/* Stand-in for the cocos2d-android engine, which no registry serves: a menu entry that calls its target. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
    protected Object target;
    protected String selector;

    /** Calls the target's method named selector, with this item or with no argument. */
    public void activate() {
        CCDirector.perform(target, selector, this);
    }
}
