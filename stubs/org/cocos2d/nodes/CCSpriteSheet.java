/*
 * Stand-in for the cocos2d-android engine, which no registry serves: a node holding sprites drawn
 * from one image, which must be in the app's assets.
 */
package org.cocos2d.nodes;

public class CCSpriteSheet extends CCNode {

    public static CCSpriteSheet spriteSheet(String image) {
        CCSprite.imageSize(image);
        return new CCSpriteSheet();
    }
}
