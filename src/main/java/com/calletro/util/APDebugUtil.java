/*
 * Debug-only helpers for analytics tracing, a member flag and crash reporting. Each analytics
 * method first checks isAnalyticsLoggingEnabled, which reflects on the app's BuildConfig.DEBUG. It
 * then finds which providers declare a method named after the analytics call, and either returns
 * the result as a map, builds a text block, logs it, or logs and toasts it.
 * setDefaultUncaughtExceptionHandler, reached through OnApplicationLoaded, wraps the existing
 * handler so that a crash in a debug build opens a mail draft before the previous handler runs.
 */
package com.calletro.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.calletro.analytics.AnalyticsAgentUtil;
import com.calletro.analytics.BaseAnalyticsAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class APDebugUtil
{
	public static final String TAG = "APDebugUtil";
	public static final String ANALYTICS_TAG = "Analytics";

	public static final String CALLETRO_MEMBER = "calletro_member";
	public static final String IGNORE_EXCEPTION_HANDLER = "ignore_exception_handler";
	public static final String IGNORE_MANIFEST_CHECKER = "ignore_manifest_checker";
	public static final String ENABLE_MAILING_EXCEPTIONS = "enable_mailing_exceptions";
	public static final String ENABLE_REACT_NATIVE_LOAD_LOCAL_BUNDLE =
			"enable_rn_local_bundle";

	/**
	 * Installs the crash handler unless the ignore_exception_handler property is set; the handler
	 * itself still applies its own debug and preference checks.
	 */
	public static void OnApplicationLoaded(Context context) {
		boolean ignoreManifestChecker =
				AppData.getBooleanProperty(IGNORE_MANIFEST_CHECKER);

		boolean ignoreExceptionHandler =
				AppData.getBooleanProperty(IGNORE_EXCEPTION_HANDLER);

		if (!ignoreExceptionHandler) {
			setDefaultUncaughtExceptionHandler();
		}
	}

	/**
	 * Logs the text and, for members, also toasts it; nothing happens when analytics logging is
	 * off, because the builder then returns null.
	 */
	public static void displayAnalyticsEventData(AnalyticsAgentUtil.DataTypes data_type, List<BaseAnalyticsAgent> providers, String data_value, String function_name) {
		String out = getAnalyticsEventDataString(data_type, providers, data_value, function_name, null);
		if (StringUtil.isNotEmpty(out)) {
			printMessage(out);
		}
	}

	public static void displayAnalyticsEventData(AnalyticsAgentUtil.DataTypes data_type, List<BaseAnalyticsAgent> providers, String data_value, String function_name, Map<String, String> event_prop) {
		String out = getAnalyticsEventDataString(data_type, providers, data_value, function_name, event_prop);
		if (StringUtil.isNotEmpty(out)) {
			printMessage(out);
		}
	}

	/**
	 * Returns null outside debug builds. Otherwise returns a map with an EventProperties entry
	 * when event_prop is given and a Providers entry when providers is non-null.
	 */
	public static Map<String, Object> getAnalyticsEventData(List<BaseAnalyticsAgent> providers, String function_name, Map<String, String> event_prop) {
		if(!isAnalyticsLoggingEnabled()) {
			return null;
		}


		Map<String, Object> result = new HashMap<>();

		// event properties
		if (event_prop != null) {
			Map<String, String> eventProperties = new HashMap<>();
			Set<Map.Entry<String, String>> entries = event_prop.entrySet();
			for (Map.Entry<String, String> entry : entries) {
				String value = entry.getValue();
				// Null values are stored as the string "null", so the copy never holds a null
				// value.
				eventProperties.put(entry.getKey(), (value == null) ? "null" : value);
			}
			result.put("EventProperties", eventProperties);
		}

		// providers
		String message;
		if (providers == null) {
			message = "No analytics providers enabled";
		} else {
			Set<String> supportingProviders = new HashSet<>();
			for (BaseAnalyticsAgent provider : providers) {
				try {
					// getDeclaredMethods covers only methods declared on the provider's own class,
					// so a method inherited from a superclass does not mark the provider as
					// supporting the call.
					Method[] methods = provider.getClass().getDeclaredMethods();
					for (Method m : methods) {
						if (m.getName().equals(function_name)) {
							supportingProviders.add(provider.getClass().getSimpleName());
						}
					}
				} catch (Exception ex) {
					Log.d("Analytics", "fail to find providers" + "\n");
				}
			}
			// Providers is a set of simple class names, so two instances of one class appear once.
			result.put("Providers", supportingProviders);
			message = supportingProviders.size() > 0
					? "for func=" + function_name + "support providers=" + supportingProviders
					: "no support providers for func=" + function_name;

		}

		Log.d(ANALYTICS_TAG, message);

		return result;
	}

	/**
	 * Builds a four-part text block. For example, type X, value v, properties {k=null} and one
	 * supporting provider A give Data type: X, Data value: v, EventProperties, k: null, Providers:
	 * and A on successive lines, with a comma and space after A.
	 */
	public static String getAnalyticsEventDataString(AnalyticsAgentUtil.DataTypes data_type,
													  List<BaseAnalyticsAgent> providers,
													  String data_value,
													  String function_name,
													  Map<String, String> event_prop) {
		if (!isAnalyticsLoggingEnabled()) {
			return null;
		}

		// data type info
		String type_txt = "Data type: " + data_type.toString() + "\n";

		// value info
		String value_txt = "Data value: " + data_value + "\n";

		// event property info
		StringBuilder property_txt = new StringBuilder("EventProperties\n");
		if (event_prop != null) {
			Set<Map.Entry<String, String>> entries = event_prop.entrySet();
			for (Map.Entry<String, String> entry : entries) {
				property_txt.append(entry.getKey()).append((entry.getValue() != null) ? ": " + entry.getValue() : ": null").append("\n");
			}
		}

		// providers info
		StringBuilder providers_txt = new StringBuilder("Providers:\n");
		String message;
		if (providers == null) {
			message = "No analytics providers enabled";
		} else {
			Set<String> supportingProviders = new HashSet<>();
			for (BaseAnalyticsAgent provider : providers) {
				try {
					Method[] methods = provider.getClass().getDeclaredMethods();
					for (Method m : methods) {
						if (m.getName().equals(function_name)) {
							supportingProviders.add(provider.getClass().getSimpleName());
						}
					}
				} catch (Exception ex) {
					Log.d(ANALYTICS_TAG, "fail to find providers" + "\n");
				}
			}
			// Names follow HashSet iteration order, and each one, including the last, is followed
			// by a comma and space.
			for (String name : supportingProviders) {
				providers_txt.append(name).append(", ");
			}

			// This log message embeds providers_txt, so it also contains the Providers: header and
			// a line break.
			message = supportingProviders.size() > 0 ? "for func=" + function_name + "support providers=" + providers_txt
					: "no support providers for func=" + function_name;
		}
		Log.d(ANALYTICS_TAG, message);
		return type_txt + value_txt + property_txt + providers_txt;
	}

	/**
	 * Reads the static DEBUG field of <package name>.BuildConfig by reflection on each call; a
	 * missing class or field, or any other exception, yields false.
	 */
	public static boolean getIsInDebugMode() {
		boolean isInDebugMode = false;
		try {
			Field f = Class.forName(OSUtil.getPackageName() + ".BuildConfig")
					.getField("DEBUG");
			isInDebugMode = f.getBoolean(null);
		} catch (Exception e) {
			// not a debug build or BuildConfig not found
		}
		return isInDebugMode;
	}

	public static boolean isAnalyticsLoggingEnabled() {
		return getIsInDebugMode();
	}
	
	/**
	 * Defaults to false until setCalletroMember stores true.
	 */
	public static boolean isCalletroMember() {
		return PreferenceUtil.getInstance().getBooleanPref(CALLETRO_MEMBER, false);
	}
	
	public static void logAnalyticsEventData(AnalyticsAgentUtil.DataTypes data_type, List<BaseAnalyticsAgent> providers, String data_value, String function_name) {
		String out = getAnalyticsEventDataString(data_type, providers, data_value, function_name, null);
		if (StringUtil.isNotEmpty(out)) {
			APLogger.debug(ANALYTICS_TAG, out);
		}
	}
	
	public static void logAnalyticsEventData(AnalyticsAgentUtil.DataTypes data_type, List<BaseAnalyticsAgent> providers, String data_value, String function_name, Map<String, String> event_prop) {
		String out = getAnalyticsEventDataString(data_type, providers, data_value, function_name, event_prop);
		if (StringUtil.isNotEmpty(out)) {
			APLogger.debug(ANALYTICS_TAG, out);
		}
	}

	public static void printMessage(String message) {
		APLogger.debug(TAG, message);
		if (isCalletroMember()) {
			Toast.makeText(AppContext.get(), message, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * This method stores the member flag only in a debug build; the flag is what enables the
	 * toasts in printMessage.
	 */
	public static void setCalletroMember() {
		if (getIsInDebugMode()) {
			PreferenceUtil.getInstance().setBooleanPref(CALLETRO_MEMBER, true);
		}
	}

	public static void setDefaultUncaughtExceptionHandler() {
		// The mailing preference defaults to true, so in a debug build the handler is installed
		// unless the preference was turned off.
		Boolean isMailException = PreferenceUtil.getInstance().getBooleanPref(ENABLE_MAILING_EXCEPTIONS, true);

		if (getIsInDebugMode() && isMailException) {
			final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
				APLogger.error(TAG, "Uncaught exception " + e.getMessage(), e);
				StringBuilder logBuilder = new StringBuilder();
				try {
					// Reads the whole logcat dump line by line, joining the lines without
					// separators.
					java.lang.Process process = Runtime.getRuntime().exec("logcat -d");
					BufferedReader bufferedReader = new BufferedReader(
							new InputStreamReader(process.getInputStream()));

					String line;
					while ((line = bufferedReader.readLine()) != null) {
						logBuilder.append(line);
					}

					// mail the stack trace with device data
					StringWriter errors = new StringWriter();
					e.printStackTrace(new PrintWriter(errors));

					// The mail is launched only when a string resource named debug_mail_address
					// exists; its body is the stack trace followed by device data.
					int debugAddressResId = OSUtil.getStringResourceIdentifier("debug_mail_address");
					if (debugAddressResId > 0) {
						Context context = AppContext.get();
						OSUtil.launchMail(
								context,
								new String[]{context.getResources().getString(debugAddressResId)},
								"crash log - " + OSUtil.getPackageName(),
								errors.toString() + "\n" + OSUtil.getDeviceData(context),
								false);
					}
				} catch (IOException ex) {
					// An IOException from reading logcat skips the mail but still falls through to
					// the previous handler.
					APLogger.error(TAG, ex.getMessage(), ex);
				}

				// Chain exception handlers
				defaultHandler.uncaughtException(thread, e);
			});
		}
	}

	/**
	 * Defaults to false when the preference was never written.
	 */
	public static boolean shouldLoadReactNativeLocalBundle() {
		return PreferenceUtil.getInstance().getBooleanPref(ENABLE_REACT_NATIVE_LOAD_LOCAL_BUNDLE, false);
	}
}
