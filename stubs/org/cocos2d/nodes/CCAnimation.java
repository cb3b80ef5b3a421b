/* Stand-in for the cocos2d-android engine, which no registry serves: a sprite animation, unused. */
package org.cocos2d.nodes;

public class CCAnimation {
}
