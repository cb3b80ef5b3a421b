package com.zaltara.batkill;

import com.zaltara.database.datahelper;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static final int[] LEVEL_BUTTONS = {R.id.btn_level1, R.id.btn_level2, R.id.btn_level3,
        R.id.btn_level4, R.id.btn_level5, R.id.btn_level6, R.id.btn_level7, R.id.btn_level8,
        R.id.btn_level9, R.id.btn_level10, R.id.btn_level11, R.id.btn_level12, R.id.btn_level13,
        R.id.btn_level14, R.id.btn_level15};

    /** Seeds the store as SplashActivity does on a first launch. */
    static datahelper seed() {
        datahelper dh = new datahelper(RuntimeEnvironment.getApplication());
        dh.open();
        dh.insert_dummydata_score();
        dh.insert_dummydata_inapp_points();
        dh.insert_dummydata_unlocklevels();
        dh.close();
        return dh;
    }
}
