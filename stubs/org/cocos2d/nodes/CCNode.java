/*
 * Stand-in for the cocos2d-android engine, which no registry serves; it draws nothing. A node of
 * the scene tree: children, position (its centre, in GL coordinates), scale, visibility, and
 * the actions and scheduled methods that CCDirector steps for it.
 */
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
    private final List<CCNode> children = new ArrayList<CCNode>();
    private CGPoint position = CGPoint.ccp(0, 0);
    private float scaleX = 1;
    private float scaleY = 1;
    private boolean visible = true;
    protected CGSize contentSize = CGSize.make(0, 0);

    public void addChild(CCNode child) {
        children.add(child);
    }

    public void addChild(CCNode child, int z) {
        addChild(child);
    }

    /** With cleanup, the child's actions and scheduled methods stop, and its children's too. */
    public void removeChild(CCNode child, boolean cleanup) {
        if (children.remove(child)) {
            if (cleanup) {
                child.cleanup();
            }
        }
    }

    void cleanup() {
        CCDirector.sharedDirector().removeAll(this);
        for (CCNode child : children) {
            child.cleanup();
        }
    }

    public List<CCNode> getChildren() {
        return children;
    }

    public void setPosition(float x, float y) {
        position = CGPoint.ccp(x, y);
    }

    public void setPosition(CGPoint point) {
        setPosition(point.x, point.y);
    }

    public CGPoint getPosition() {
        return position;
    }

    public void setScaleX(float scale) {
        scaleX = scale;
    }

    public void setScaleY(float scale) {
        scaleY = scale;
    }

    /** Nothing here reads a tag. */
    public void setTag(int tag) {
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }

    public CGSize getContentSize() {
        return contentSize;
    }

    /** The scaled content around the position, in the parent's coordinates. */
    public CGRect getBoundingBox() {
        float width = contentSize.width * scaleX;
        float height = contentSize.height * scaleY;
        return CGRect.make(position.x - width / 2, position.y - height / 2, width, height);
    }

    public void runAction(CCAction action) {
        action.start(this);
        CCDirector.sharedDirector().addAction(action);
    }

    public void stopAllActions() {
        CCDirector.sharedDirector().removeActions(this);
    }

    /** Calls the method named selector, with the seconds passed or with no argument, each interval. */
    public void schedule(String selector, float interval) {
        CCDirector.sharedDirector().schedule(this, selector, interval);
    }

    public void unschedule(String selector) {
        CCDirector.sharedDirector().unschedule(this, selector);
    }
}
