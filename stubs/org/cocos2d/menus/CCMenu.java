/*
 * Stand-in for the cocos2d-android engine, which no registry serves: a layer of menu items; a touch
 * on a visible item activates it.
 */
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCMenu extends CCLayer {

    public static CCMenu menu(CCMenuItem... items) {
        CCMenu menu = new CCMenu();
        for (CCMenuItem item : items) {
            menu.addChild(item);
        }
        menu.setIsTouchEnabled(true);
        return menu;
    }

    @Override
    public boolean ccTouchesBegan(MotionEvent event) {
        CGPoint point = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
        CGPoint local = CGPoint.ccp(point.x - getPosition().x, point.y - getPosition().y);
        for (CCNode child : getChildren()) {
            if (child.getVisible() && CGRect.containsPoint(child.getBoundingBox(), local)) {
                ((CCMenuItem) child).activate();
                return true;
            }
        }
        return false;
    }
}
