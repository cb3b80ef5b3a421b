/*
 * Stand-in for the cocos2d-android engine, which no registry serves: a text node that draws
 * nothing; its size is estimated from the text's length and the font size.
 */
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

public class CCLabel extends CCNode {
    private String string;
    private float fontSize;

    public static CCLabel makeLabel(String string, String fontName, float fontSize) {
        CCLabel label = new CCLabel();
        label.fontSize = fontSize;
        label.setString(string);
        return label;
    }

    public void setString(String string) {
        this.string = string;
        contentSize = CGSize.make(string.length() * fontSize * 0.6f, fontSize);
    }

    public String getString() {
        return string;
    }
}
