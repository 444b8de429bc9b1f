/*
 * Holds app-wide state in one lazily created singleton: properties loaded from a bundled asset,
 * localization strings and languages, the locale, the store the build targets, and several UI
 * flags. getInstance creates the object and, the first time with serialization enabled, replaces
 * it with a copy deserialized from a JSON preference. Setters that change persisted state call
 * setDirty, which also flags the dynamic configuration. persistAppData writes the whole instance
 * back as JSON on a background task, and only while that flag is set. Most static accessors go
 * through getInstance, so any of them can trigger that recovery.
 */
package com.calletro.util;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.calletro.BuildConfig;
import com.calletro.app.APDynamicConfiguration;
import com.calletro.app.CustomApplication;
import com.calletro.util.serialization.SerializationUtils;
import com.calletro.zapp.model.APAppMetaData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Repository class that contains data that need to be shared between many modules.
 */
public class AppData
{
	public static final String SEARCHABLE_ITEMS_KEY = "searchable items key";
	public static final String IS_APP_RUNNING       = "is_app_running";
	public static final String APP_DATA_JSON 		= "AppDataJson";
	public static final String TAG = "AppData";

	/**
	 * Replaced by recoverAppDataIfNeeded when stored JSON is found, so callers should fetch it
	 * through getInstance rather than keep a reference.
	 */
	public static AppData _instance = null;

	public Properties properties;
	public HashMap<String, String> appStrings;
    public APDynamicConfiguration dynamicConfiguration;
	public boolean accountLoadedSuccessfuly;
	/**
	 * Set true after a recovery attempt that did not throw, whether or not stored JSON existed; if
	 * recovery throws it stays false and the next getInstance call tries again.
	 */
	public transient boolean recovered;
	
	public Locale locale = null;
    public List<String> availableLocalizations = new ArrayList<String>();

	public static Map<String, Object> extensionMap;
	
	public static HashSet<String> screensWithoutStatusBar;
	
	/**
	 * Starts true; recoverAppDataIfNeeded clears it in its finally block, and setters raise it
	 * again so persistAppData knows there is something to write.
	 */
	public static boolean isDirty = true;
	/**
	 * When false, getInstance never reads the stored JSON and persistAppData never writes it.
	 */
	public static boolean serializationEnabled = true;

    public boolean isPlayerRunning = false;
    public boolean isTakeovereventInProcess = false;
    public boolean isSyncButtonActive = true;

	public ApplicationStore applicationStore;
	
	/**
	 * Stores the build can target, each mapped to its ZappStore value; the constructor takes the
	 * default from BuildConfig.STORE.
	 */
	public static enum ApplicationStore
	{
		android(ZappStore.google_play),
		amazon(ZappStore.amazon),
		samsung(ZappStore.samsung_store);
		
		private ApplicationStore(ZappStore zappStore)
		{
			this.zappStore = zappStore;
		}
		
		public ZappStore zappStore;
		
		public ZappStore getZappStore()
		{
			return zappStore;
		}
	}

	public enum ZappStore
	{
		google_play, amazon, samsung_store
	}
	
	public AppData()
	{
        this.applicationStore = BuildConfig.STORE;
		this.dynamicConfiguration = APDynamicConfiguration.getInstance();
		this.accountLoadedSuccessfuly = false;
		recovered = false;

        dynamicConfiguration.initialize();
	}

	private void initAccountData() {
	}

	/**
	 * Resets the account related flags to their defaults.
	 */
	public static void clearAccountData()
	{
		AppData instance = getInstance();
        // These flags are reset without calling setDirty, and accountLoadedSuccessfuly is left
        // unchanged.
        instance.isPlayerRunning=false;
        instance.isTakeovereventInProcess=false;
        instance.isSyncButtonActive =true;
	}
	
	public static synchronized AppData getInstance()
	{
		// Creation and recovery both run under the class lock, so concurrent first calls build and
		// recover a single instance.
		if(_instance == null)
		{
			_instance = new AppData();
		}
		//recover the persisted data if it was not recovered yet
		_instance.recoverAppDataIfNeeded(AppContext.get());
		return _instance;
	}

	public static boolean isAccountLoadedSuccessfully()
	{
		return getInstance().accountLoadedSuccessfuly;
	}

	public static void setAccountLoadedSuccessfully()
	{
		getInstance().accountLoadedSuccessfuly = true;
	}
	
	public static void setGCMRegistrationId(final String registrationId)
	{
		// Kept directly in preferences under its own key, so it is read and written apart from the
		// AppData JSON.
		PreferenceUtil.getInstance().setStringPref("gcmRegistrationId", registrationId);
	}
	
	public static String getGCMRegistrationId()
	{
		return PreferenceUtil.getInstance().getStringPref("gcmRegistrationId", null);
	}

	public static Properties getProperties()
	{
		return getInstance().properties;
	}
	
	public static void setProperty(String key, String value)
	{
		// The property accessors need properties to be set already, by loadProperties or by
		// recovery, because the field starts null.
		getInstance().properties.setProperty(key, value);
		setDirty(true);
	}
	
	public static String getProperty(String key)
	{
		return getInstance().properties.getProperty(key);
	}

	public static String getProperty(String key, String defaultValue)
	{
		String property = getProperty(key);
		// An empty stored value counts as missing, so "" also yields defaultValue.
		if (StringUtil.isEmpty(property))
		{
			property = defaultValue;
		}
		return property;
	}

	public static void setBooleanProperty(String key, boolean value)
	{
		String valueStr = String.valueOf(value);
		getInstance().properties.setProperty(key, valueStr);
		setDirty(true);
	}

	public static boolean getBooleanProperty(String key)
	{
		String property = getProperty(key);
		// The value is trimmed and parsed case-insensitively: " TRUE " gives true, while "yes",
		// "1" or a missing key give false.
		return !StringUtil.isEmpty(property) && Boolean.parseBoolean(property.trim());
	}
	
	public static int getIntegerProperty(String key, int defaultValue)
	{
		try
		{
			// A missing key passes null to Integer.valueOf, which throws just as non-numeric text
			// does, so both return defaultValue; "42" gives 42 and "4.2" gives defaultValue.
			return Integer.valueOf(getProperty(key));
		}
		catch (Exception e)
		{
			return defaultValue;
		}
	}
	
	public static String[] getArrayProperty(String key, String separator)
	{
		String property = getProperty(key);
		if (StringUtil.isEmpty(property))
		{
			return new String[0];
		}
		
		// separator is a regular expression for String.split, so characters such as "|" or "."
		// need escaping; "en,he" with "," gives [en, he], and trailing empty pieces are dropped.
		return property.split(separator);
	}
	
	public static String[] getArrayProperty(String key)
	{
		return getArrayProperty(key, ";");
	}
	
	public static void loadProperties(Context context)
	{
		try
		{
			Properties properties = new Properties();
			// The asset is read fresh on each call; if it cannot be opened, the IOException skips
			// everything below and is only logged.
			try (InputStream in = context.getAssets().open("calletro.properties"))
			{
				properties.load(in);
			}
			
			// The first load adopts the file's Properties object. Later loads merge key by key
			// through setProperty, overwriting matching keys and keeping keys the file lacks.
			if (getInstance().properties == null)
			{
				getInstance().properties = properties;
			}
			else
			{
				Enumeration<?> e = properties.propertyNames();
				while (e.hasMoreElements())
				{
					String key = (String) e.nextElement();
					setProperty(key, properties.getProperty(key));
				}
			}
			
			final String keyToSet = "s3_hostname";
			// When this key is set, its host is handed to APAppMetaData.setHost.
			String s3url = getInstance().properties.getProperty(keyToSet);
			if(!TextUtils.isEmpty(s3url)){
				APLogger.debug(TAG,keyToSet + " key is defined as " + s3url);
				APAppMetaData.setHost(s3url);
			}
			
			// The list is seeded only while empty, so a list already recovered or set through
			// setAvailableLocalizations is kept; "en,fr" becomes [en, fr].
			if (getInstance().availableLocalizations.isEmpty())
			{
				String[] availables = AppData.getArrayProperty("languages", ",");
				if (availables != null && availables.length > 0)
				{
					getInstance().availableLocalizations.addAll(Arrays.asList(availables));
				}
			}
			
			setDirty(true);
		}
		catch (IOException e)
		{
			APLogger.error(TAG, "Missing properties file");
		}
	}
	
	public static String getCrossDomainAccountId()
	{
		return getProperty("crossDomainAccountsId");
	}

	public static boolean isRTL()
	{
		return getBooleanProperty("isRtl");
	}
	
	public static Locale getLocale()
	{
		Locale locale = getInstance().locale;
		// With no locale in memory, the one saved by setLocale(locale, true) is read from the
		// appLocale preference and cached without being saved again.
		if (locale == null)
		{
			locale = SerializationUtils.fromJson(PreferenceUtil.getInstance().getStringPref("appLocale", null), Locale.class);
			setLocale(locale);
		}
		
		return locale;
	}
	
	public static void setLocale(Locale locale)
	{
		setLocale(locale, false);
	}
	
	public static void setLocale(Locale locale, boolean persist)
	{
		getInstance().locale = locale;
		if (persist)
		{
			String localeJson = SerializationUtils.toJson(locale);
			PreferenceUtil.getInstance().setStringPref("appLocale", localeJson);
		}
	}

    public static List<String> getAvailableLocalizations()
    {
        return getInstance().availableLocalizations;
    }

    public static void setAvailableLocalizations(List<String> availableLocalizations)
    {
        getInstance().availableLocalizations = availableLocalizations;
	    setDirty(true);
    }

	public static HashMap<String, String> getLocalizationStrings()
	{
		return getInstance().appStrings;
	}

	public static void setLocalizationStrings(HashMap<String, String> newAppStrings)
	{
		getInstance().appStrings = newAppStrings;
		setDirty(true);
	}
	
	public static boolean isDirty()
	{
		// Either flag counts, so a change in the dynamic configuration alone also makes
		// persistAppData write.
		return isDirty || APDynamicConfiguration.isDirty();
	}
	public static void setDirty(boolean isDirty)
	{
		AppData.isDirty = isDirty;
		// Both flags move together, so clearing here also clears the dynamic configuration's flag.
		APDynamicConfiguration.setDirty(isDirty);
	}

    public static boolean isUIBuilder() {
        return getBooleanProperty("isUIBuilder");
    }

    public static boolean isZappPipesEnabled() {
        return getBooleanProperty("zappPipesEnabled");
    }

	public static boolean isUiBuilderRootApiEnabled() {
		return getBooleanProperty("ui_builder_root_api");
	}

	public static boolean isUiBuilderNavBarApiUsed() {
		return getBooleanProperty("ui_builder_navigation_bar_api");
	}

	public void recoverAppDataIfNeeded(Context context)
	{
		if (serializationEnabled && !recovered)
		{
			try
			{
				// The context argument is installed only when no global context exists yet.
				if (AppContext.get() == null)
				{
					AppContext.set(context);
				}
				String appDataJson = PreferenceUtil.getInstance().getStringPref(APP_DATA_JSON, "");
				
				if (!TextUtils.isEmpty(appDataJson))
				{
					AppData appDataStatic = SerializationUtils.fromJson(appDataJson, AppData.class);
					if (appDataStatic != null)
					{
						// The deserialized object replaces the singleton as a whole, so values the
						// constructor set on the fresh instance are discarded.
						_instance = appDataStatic;
						
						if (_instance.locale != null)
						{
							// A restored locale is also applied to the application.
							CustomApplication.setApplicationLocale(_instance.locale);
						}
						
						_instance.initAccountData();
					}
					else
					{
						APLogger.error(TAG, "AppData serialization is null");
					}
				}
				
				// Also reached when no JSON was stored, so the empty case is not retried.
				_instance.recovered = true;
			}
			catch (Throwable e)
			{
				APLogger.error(TAG, "Failed to recover AppData");
				e.printStackTrace();
			}
			finally
			{
				// Runs after a failure too, so whatever is in memory afterwards is not flagged for
				// writing.
				setDirty(false);
			}
		}
	}
	
	public static void persistAppData(final Context context)
	{
		// Calls made while clean do nothing; each call made while dirty starts its own AsyncTask.
		if (serializationEnabled && isDirty())
		{
			new AsyncTask<Void, Void, Void>()
			{
				@Override
				public Void doInBackground(Void... params)
				{
					// Dirty is cleared before the JSON is built, so a change made meanwhile stays
					// dirty; a failed write is not retried until the next change.
					setDirty(false);
					try
					{
						// The singleton is serialized as it stands when the task runs, so changes
						// made between scheduling and running are included.
						String appDataJson = SerializationUtils.toJson(AppData.getInstance());
						PreferenceUtil.getInstance().setStringPref(APP_DATA_JSON, appDataJson);
					}
					catch (Throwable e)
					{
						APLogger.error(TAG, "Failed to persist AppData");
						e.printStackTrace();
					}
					return null;
				}
			}.execute();
		}
	}

	public static boolean isLoadingSequenceCached() {
		return getBooleanProperty(getLoadingSequenceCachedKey());
	}

	public static void setLoadingSequenceCached(boolean loadingSequenceCached) {
		setBooleanProperty(getLoadingSequenceCachedKey(), loadingSequenceCached);
	}

	public static String getLoadingSequenceCachedKey() {
		// The app's version code is appended, so 57 gives "loadingSequenceCached57" and after an
		// update the flag reads false until it is set for the new version.
		return "loadingSequenceCached"+ OSUtil.getAppVersionCode(AppContext.get());
	}
	
	public static void setApplicationStore(final ApplicationStore applicationStore)
	{
		getInstance().applicationStore = applicationStore;
		setDirty(true);
	}
	
	public static ApplicationStore getApplicationStore()
	{
		return getInstance().applicationStore;
	}

	public void setExtensionMap(Map newExtensionMap){
		// Writes the static field shared by all instances, even though this is an instance method.
		extensionMap = newExtensionMap;
	}

	public static Object getAPExtension(String key) {
		return null;
	}

	public static boolean isTakeovereventInProcess() {
        return getInstance().isTakeovereventInProcess;
    }

    public static void setTakeovereventInProcess(boolean takeovereventInProcess) {
        getInstance().isTakeovereventInProcess = takeovereventInProcess;
    }

    public static boolean isSyncButtonActive() {
        return getInstance().isSyncButtonActive;
    }

    public static void setIsSyncButtonActive(boolean isSyncButtonActive) {
        getInstance().isSyncButtonActive = isSyncButtonActive;
    }
}
