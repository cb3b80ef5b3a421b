package com.zaltara.batkill;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as the system would, with Robolectric as its host: the launcher activity, then,
 * once its splash has run out, the screen it opens. Prints that screen. Not a test: the README's
 * start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Activity splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
        print(splash);
        Thread.sleep(3500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        print(screen);
    }

    private static void print(Activity activity) {
        StringBuilder buttons = new StringBuilder();
        collectButtons(activity.getWindow().getDecorView(), buttons);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + ", buttons:" + buttons);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getMessage());
        }
    }

    private static void collectButtons(View view, StringBuilder buttons) {
        if (view instanceof Button) {
            buttons.append(" [").append(((Button) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtons(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }
}
