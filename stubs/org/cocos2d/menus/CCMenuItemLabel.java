/* Stand-in for the cocos2d-android engine, which no registry serves: a menu entry showing a label. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;

public class CCMenuItemLabel extends CCMenuItem {

    public static CCMenuItemLabel item(CCLabel label, CCNode target, String selector) {
        CCMenuItemLabel item = new CCMenuItemLabel();
        item.target = target;
        item.selector = selector;
        item.contentSize = label.getContentSize();
        item.addChild(label);
        return item;
    }
}
