/* Stand-in for the old AdMob SDK, which no registry serves: an ad request that is never sent. */
package com.google.ads;

public class AdRequest {
    private boolean testing;

    public void setTesting(boolean testing) {
        this.testing = testing;
    }
}
