/* Stand-in for the cocos2d-android engine, which no registry serves: a rectangle from its corner. */
package org.cocos2d.types;

public class CGRect {
    public final CGPoint origin;
    public final CGSize size;

    public static CGRect make(float x, float y, float width, float height) {
        return new CGRect(CGPoint.ccp(x, y), CGSize.make(width, height));
    }

    private CGRect(CGPoint origin, CGSize size) {
        this.origin = origin;
        this.size = size;
    }

    public static boolean containsPoint(CGRect rect, CGPoint point) {
        return point.x >= rect.origin.x && point.x <= rect.origin.x + rect.size.width
                && point.y >= rect.origin.y && point.y <= rect.origin.y + rect.size.height;
    }
}
