/*
 * Turns boolean flags from AppData into orientation decisions. setOrientation hands OSUtil one
 * flag, chosen by tablet behavior that the shouldOverrideTabletBehavior property can switch off.
 * getActivityOrientation maps the same flags to a Configuration constant, checking OSUtil.isTablet
 * alone.
 */
package com.calletro.util.ui;

import android.app.Activity;
import android.content.res.Configuration;

import com.calletro.util.AppData;
import com.calletro.util.OSUtil;
import com.calletro.util.StringUtil;

/**
 * Contains helper methods for UI actions.
 */
public class APUIUtils {

	public static final String TAG = "APUIUtils";

	public static void setOrientation(final Activity activity) {
		// Both branches give true exactly when their flag calls for landscape: a tablet not marked
		// portrait, or a phone marked landscape.
		OSUtil.setActivityOrientation(activity, shouldUseTabletBehavior() ? !isTabletPortrait() : isPhoneLandscape());
	}

	public static int getActivityOrientation(Activity activity) {

		boolean isPortrait;

		// tablet behavior
		if (OSUtil.isTablet()) {
			isPortrait = isTabletPortrait();
		}
		// phone / default behavior
		else {
			isPortrait = !isPhoneLandscape();
		}

		return isPortrait ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * @return true if the device is a tablet and shouldOverrideTabletBehavior is not set
	 */
	public static boolean shouldUseTabletBehavior() {
		boolean isTablet = OSUtil.isTablet();
		boolean shouldOverrideTabletBehavior = AppData.getBooleanProperty("shouldOverrideTabletBehavior");
		return  isTablet && !shouldOverrideTabletBehavior;
	}

	public static boolean isSingleBundleReactNative() {
		// A null or empty single_bundle_version counts as not single-bundle, as judged by
		// StringUtil.isNotEmpty.
		return (StringUtil.isNotEmpty(getSingleBundleVersion()));
	}
	
	public static String getSingleBundleVersion() {
		return AppData.getProperty("single_bundle_version");
	}

	public static boolean isTabletPortrait() {
		return AppData.getBooleanProperty("isTabletPortrait");
	}

	public static boolean isPhoneLandscape() {
		return AppData.getBooleanProperty("isPhoneLandscape");
	}
}
