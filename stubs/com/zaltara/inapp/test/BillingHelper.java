/*
 * Stand-in for Google Play billing, which cannot be had here. It answers unpaid: a requested
 * purchase completes, by a message to the completed handler, as not purchased. Only a test's own
 * call to answerPaidForTesting makes it answer paid.
 */
package com.zaltara.inapp.test;

import android.content.Context;
import android.os.Handler;

public class BillingHelper {

    public static class Purchase {
        public final String productId;
        public final String purchaseState;

        Purchase(String productId, boolean paid) {
            this.productId = productId;
            this.purchaseState = paid ? "PURCHASED" : "CANCELED";
        }

        public boolean isPurchased() {
            return purchaseState.equals("PURCHASED");
        }
    }

    public static Purchase latestPurchase;
    private static Handler completedHandler;
    private static boolean paid;

    public static void setCompletedHandler(Handler handler) {
        completedHandler = handler;
    }

    public static boolean isBillingSupported() {
        return true;
    }

    /** The answer arrives later, as a message, once the caller has returned. */
    public static void requestPurchase(Context context, String productId) {
        latestPurchase = new Purchase(productId, paid);
        completedHandler.sendEmptyMessage(0);
    }

    public static void answerPaidForTesting(boolean answerPaid) {
        paid = answerPaid;
    }
}
