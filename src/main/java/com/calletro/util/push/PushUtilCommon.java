/*
 * Defines the Intent extra keys for push-notification details, writes those details onto intents,
 * and reads them back to log a "Tap Notification" analytics event. setAnalyticsParams and
 * updateAnalyticsParams write the same keys that sendNotificationAnalyticsParams reads. The event
 * is logged only for intents that carry a Provider extra.
 */
package com.calletro.util.push;

import android.content.Intent;
import android.os.Bundle;

import com.calletro.analytics.AnalyticsAgentUtil;
import com.calletro.util.StringUtil;

import java.util.Map;
import java.util.TreeMap;

public class PushUtilCommon {

    public static final String TAG = "PushUtil";

	public static final String REGISTERED_TO_PUSH_SERVER = "registered_to_push_server";

	/**
	 * These strings are both Intent extra keys and, in sendNotificationAnalyticsParams, analytics
	 * parameter names, so renaming one changes both.
	 */
	public static final String URL_SCHEME = "URL Scheme";
	public static final String TICKER_TEXT = "Ticker Text";
	public static final String HEADER_TEXT = "Header Text";
	public static final String TYPE = "Type";
	public static final String PROVIDER = "Provider";
	public static final String NOTIFICATION_ID = "Notification ID";
	public static final String MESSAGE_STARS_URL = "Message Stars URL";
	public static final String REMINDER_TYPE = "Reminder";
	public static final String GENERAL_PUSH_TYPE =  "General Push";

	/**
	 * Action names of the C2DM registration and unregistration intents.
	 */
	public static final String REGISTER     = "com.google.android.c2dm.intent.REGISTRATION";
    public static final String UNREGISTER   = "com.google.android.c2dm.intent.UNREGISTRATION";
	public static final String EXTRA_NOTIFICATION_IMG_URL_KEY = "event_source_image_url";
	
	public static final String CALLETRO_PROVIDE = "Calletro";
	
	/**
	 * Substitutes "N/A" whenever StringUtil.isEmpty accepts the value. intent.getExtras() must not
	 * be null; sendNotificationAnalyticsParams ensures this by first finding the Provider string
	 * extra.
	 */
	public static String getExtraValue(Intent intent, String key) {
        String value = intent.getExtras().getString(key);
        return StringUtil.isEmpty(value) ? "N/A" : value;
    }

    public static String getValue(String val) {
        return StringUtil.isEmpty(val) ? "N/A" : val;
    }

    /**
     * The TreeMap orders the parameters by key name before they are passed to the analytics call.
     */
    public static void sendNotificationAnalyticsParams(Intent pushIntent){
        if (pushIntent != null && pushIntent.getStringExtra(PROVIDER) != null){
            Map<String, String> messageParams = new TreeMap<String,String>();
            messageParams.put(TYPE, PushUtilCommon.getExtraValue(pushIntent, TYPE));
            messageParams.put(PROVIDER, PushUtilCommon.getExtraValue(pushIntent, PROVIDER));
            messageParams.put(TICKER_TEXT, PushUtilCommon.getExtraValue(pushIntent, TICKER_TEXT));
            messageParams.put(HEADER_TEXT, PushUtilCommon.getExtraValue(pushIntent, HEADER_TEXT));
            messageParams.put(URL_SCHEME, PushUtilCommon.getExtraValue(pushIntent, URL_SCHEME));
            messageParams.put(NOTIFICATION_ID, PushUtilCommon.getExtraValue(pushIntent, NOTIFICATION_ID));
            AnalyticsAgentUtil.logEvent("Tap Notification", messageParams );
        }
    }

	/**
	 * CharSequence texts are converted to String first, with null staying null. Every field then
	 * passes through getValue, so any value StringUtil.isEmpty accepts is stored as "N/A".
	 */
	public static void setAnalyticsParams(Intent intent, String type, String provider, CharSequence tickerText,
												 CharSequence headerText, String urlScheme, String messageStars, String messageId) {
        String tickerTxt = null;
        if (tickerText != null)
            tickerTxt = tickerText.toString();
        String headerTxt = null;
        if (headerText != null)
            headerTxt = headerText.toString();
		intent.putExtra(TYPE, getValue(type));
		intent.putExtra(PROVIDER, getValue(provider));
		intent.putExtra(TICKER_TEXT, getValue(tickerTxt));
		intent.putExtra(HEADER_TEXT, getValue(headerTxt));
		intent.putExtra(URL_SCHEME, getValue(urlScheme));
		intent.putExtra(MESSAGE_STARS_URL, getValue(messageStars));
		intent.putExtra(NOTIFICATION_ID, getValue(messageId));
	}
	
	/**
	 * Unlike setAnalyticsParams, this stores values exactly as given, with no "N/A" substitution;
	 * that happens only when they are read back through getExtraValue. Type is always set to
	 * General Push. messageId is stored twice, under "messageId" and under the Notification ID
	 * key.
	 */
	public static void updateAnalyticsParams(Intent notificationIntent, String messageId, boolean hasMessage, Bundle extraFields,
                                             String provider, String urlScheme, String tickerText, String headerText) {
        notificationIntent.putExtra("messageId", messageId);
        notificationIntent.putExtra("hasMessage", hasMessage);
        notificationIntent.putExtra("extraFields", extraFields);
        notificationIntent.putExtra(NOTIFICATION_ID, messageId);
        notificationIntent.putExtra(PROVIDER, provider);
        notificationIntent.putExtra(URL_SCHEME, urlScheme);
        notificationIntent.putExtra(TICKER_TEXT, tickerText);
        notificationIntent.putExtra(HEADER_TEXT, headerText);
        notificationIntent.putExtra(TYPE, GENERAL_PUSH_TYPE);
    }

    /**
     * Status values for Google Play services; nothing in this class sets or reads them.
     */
    public enum eGooglePlayStatus {
        valid,      //The Google Play services APK is valid.
        invalid,
        disabled,   //The installed version of Google Play services has been disabled on this device.
        missing,    //Google Play services is missing on this device.
        outOfDate,  //The installed version of Google Play services is out of date.
        otherError
    }
}
