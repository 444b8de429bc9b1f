/*
 * Static helpers that query the system ConnectivityManager for the active network and classify it.
 * getNetworkInfo and isConnectedFast get the service through AppContext, while isConnected uses
 * the caller's Context. isConnectedTo, with its mobile and Wi-Fi wrappers, builds on
 * getNetworkInfo. isConnectionFast holds the speed rule that isConnectedFast applies.
 */
package com.calletro.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class APConnectivity
{
	/**
	 * Raw subtype codes declared here so that isConnectionFast can match them next to the
	 * TelephonyManager constants.
	 */
	public static final int NETWORK_TYPE_EHRPD = 14;
	public static final int NETWORK_TYPE_EVDO_B = 12;
	public static final int NETWORK_TYPE_HSPAP = 15;
	public static final int NETWORK_TYPE_IDEN = 11;
	public static final int NETWORK_TYPE_LTE = 13;

	/**
	 * Returns null when the service is unavailable or there is no active network, and also when
	 * any Throwable is raised during the lookup.
	 */
	public static NetworkInfo getNetworkInfo()
	{
		NetworkInfo activeNetwork = null;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE);
			if(connectivityManager != null) {
				activeNetwork = connectivityManager.getActiveNetworkInfo();
			}
		} catch (Throwable e) {
		}
		return activeNetwork;
	}

	/**
	 * Unlike getNetworkInfo this has no try block, so an exception from the lookup reaches the
	 * caller.
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager)
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();
	}

	public static boolean isConnectedFast() 
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) 
				AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		if(connectivityManager != null) {
			NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
	        // True only for a connected network whose type and subtype pass isConnectionFast.
	        return (activeNetwork != null && activeNetwork.isConnected() && 
	        		isConnectionFast(activeNetwork.getType(), activeNetwork.getSubtype()));
		}
		return false;
	}
	
	public static boolean isConnectedTo(int type) 
	{
		NetworkInfo activeNetwork = getNetworkInfo();
		// For example, passing ConnectivityManager.TYPE_WIFI while the active network is mobile
		// gives false even though the device is online.
		return activeNetwork != null && activeNetwork.isConnected() && activeNetwork.getType() == type;
	}

	public static boolean isConnectedToMobile() {
		return isConnectedTo(ConnectivityManager.TYPE_MOBILE);
	}

	public static boolean isConnectedToWifi() {
		return isConnectedTo(ConnectivityManager.TYPE_WIFI);
	}

	/**
	 * Wi-Fi always counts as fast, mobile depends on the subtype, and every other type counts as
	 * slow.
	 */
	public static boolean isConnectionFast(int type, int subType)
    {
        if(type == ConnectivityManager.TYPE_WIFI)
        {
            return true;
        }else if(type == ConnectivityManager.TYPE_MOBILE)
        {
            // only the listed mobile subtypes count as fast
            switch (subType)
                {
                    // Example: type TYPE_MOBILE with subtype NETWORK_TYPE_EDGE returns false,
                    // while subtype 13 (the LTE constant above) returns true.
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        return false;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        return false;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        return false;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        return true;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        return true;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        return false;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        return true;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        return true;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        return true;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return true;
                    case NETWORK_TYPE_EHRPD:
                        return true;
                    case NETWORK_TYPE_EVDO_B:
                        return true;
                    case NETWORK_TYPE_HSPAP:
                        return true;
                    case NETWORK_TYPE_IDEN:
                        return false;
                    case NETWORK_TYPE_LTE:
                        return true;
                    // Any subtype not listed here is treated as slow.
                    default:
                        return false;
                }
        }else
        {
            return false;	
        }
    }
}
