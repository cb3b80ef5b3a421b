/* Stand-in for the Google Play billing service, which cannot be had here: an empty service. */
package com.zaltara.inapp.test;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BillingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
