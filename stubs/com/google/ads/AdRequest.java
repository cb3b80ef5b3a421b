/* Stand-in for the old AdMob SDK, which no registry serves: an ad request that is never sent. */
package com.google.ads;

public class AdRequest {

    /** Nothing is fetched, so test ads and real ones are alike here. */
    public void setTesting(boolean testing) {
    }
}
