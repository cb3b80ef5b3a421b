/*
 * Stand-in for the cocos2d-android engine, which no registry serves; it draws nothing. A sprite
 * takes its size from the named image in the app's assets and fails when the image is missing.
 */
package org.cocos2d.nodes;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.BitmapFactory;

import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {

    public static CCSprite sprite(String image) {
        CCSprite sprite = new CCSprite();
        sprite.contentSize = imageSize(image);
        return sprite;
    }

    static CGSize imageSize(String image) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(image)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("no image " + image, e);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("not an image: " + image);
        }
        return CGSize.make(options.outWidth, options.outHeight);
    }

    /** Shows only that part of the image: the sprite takes its size. */
    public void setTextureRect(float x, float y, float width, float height, boolean rotated) {
        contentSize = CGSize.make(width, height);
    }
}
