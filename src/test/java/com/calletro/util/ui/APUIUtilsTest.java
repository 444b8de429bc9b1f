/*
 * Checks how APUIUtils chooses the screen orientation from AppData flags. Phones follow
 * isPhoneLandscape. Tablets, selected by an sw720dp qualifier, follow isTabletPortrait unless
 * shouldOverrideTabletBehavior makes them behave like phones.
 */
package com.calletro.util.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.calletro.util.AppData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class APUIUtilsTest {

    private Activity activity;

    /**
     * All three flags are reset before each test, so values set in one test don't leak into the
     * next.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).get();
        AppData.setBooleanProperty("isPhoneLandscape", true);
        AppData.setBooleanProperty("isTabletPortrait", false);
        AppData.setBooleanProperty("shouldOverrideTabletBehavior", false);
    }

    @Test
    public void phonesFollowThePhoneLandscapeProperty() {
        // On the default (phone) configuration, isPhoneLandscape true requests sensor landscape.
        APUIUtils.setOrientation(activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, APUIUtils.getActivityOrientation(activity));
    }

    /**
     * sw720dp makes Robolectric report a tablet-sized screen.
     */
    @Test
    @Config(qualifiers = "sw720dp")
    public void tabletsFollowTheTabletPortraitPropertyUnlessOverridden() {
        // isTabletPortrait is false, so the tablet is also held in landscape.
        APUIUtils.setOrientation(activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, APUIUtils.getActivityOrientation(activity));

        AppData.setBooleanProperty("isTabletPortrait", true);
        // getActivityOrientation follows the flag directly, without a new setOrientation call.
        assertEquals(Configuration.ORIENTATION_PORTRAIT, APUIUtils.getActivityOrientation(activity));
        // With the override on, the tablet follows the phone flag again, which gives landscape
        // despite isTabletPortrait.
        AppData.setBooleanProperty("shouldOverrideTabletBehavior", true);
        APUIUtils.setOrientation(activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }
}
