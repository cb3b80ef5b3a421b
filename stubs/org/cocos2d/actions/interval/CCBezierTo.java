/*
 * Stand-in for the cocos2d-android engine, which no registry serves: a curve given only its
 * duration, with no control points, so it keeps the node where it is until the time is up.
 */
package org.cocos2d.actions.interval;

public class CCBezierTo extends CCIntervalAction {

    public static CCBezierTo action(float duration) {
        return new CCBezierTo(duration);
    }

    private CCBezierTo(float duration) {
        super(duration);
    }
}
