/* Stand-in for the old AdMob SDK, which no registry serves: an empty view that shows no ads. */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the request and fetches nothing. */
    public void loadAd(AdRequest request) {
    }
}
