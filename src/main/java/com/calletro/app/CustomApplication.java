package com.calletro.app;

import android.app.Application;

import com.calletro.identityservice.UUIDUtil;
import com.calletro.storage.LocalStorage;
import com.calletro.storage.SecureSharedPreferencesRepository;
import com.calletro.storage.SharedPreferencesRepository;
import com.calletro.util.APLogger;
import com.calletro.util.AppContext;
import com.calletro.util.APDebugUtil;
import com.calletro.util.AppData;
import com.calletro.util.OSUtil;
import com.calletro.zapp.dranenix.loader.DataLoader;

import java.util.List;
import java.util.Locale;

import io.reactivex.Completable;

import app.di.ComponentProvider;
import app.logging.CalletroLogger;

/**
 * The app's start: sets up the context, properties, storage, identity, logging and the network,
 * then loads the app's data (localizations, plugins, remote configuration) from its host.
 */
public class CustomApplication extends Application {

    private static Locale applicationLocale;
    /**
     * Completes once the start's data load has ended; the launch screen waits for it.
     */
    public static Completable dataLoaded;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.set(this);
        APLogger.setLogger(new CalletroLogger());
        AppData.loadProperties(this);
        if (AppData.getLocale() == null) {
            // None recovered: the device's language where the app's localizations include it, else the first of them.
            List<String> localizations = AppData.getAvailableLocalizations();
            String language = OSUtil.normalizeLanguageCode(Locale.getDefault().getLanguage());
            AppData.setLocale(new Locale(localizations.isEmpty() || localizations.contains(language) ? language : localizations.get(0)));
        }
        LocalStorage.INSTANCE.init(new SharedPreferencesRepository(this), new SecureSharedPreferencesRepository(this));
        if (!UUIDUtil.hasUUID(this)) {
            UUIDUtil.setUUID();
        }
        ComponentProvider.getInstance();
        APDebugUtil.OnApplicationLoaded(this);
        dataLoaded = DataLoader.initialize(this).cache();
        dataLoaded.subscribe();
    }

    /**
     * The locale the app shows its content in; the device's until one is set.
     */
    public static Locale getApplicationLocale() {
        return applicationLocale != null ? applicationLocale : Locale.getDefault();
    }

    public static void setApplicationLocale(Locale locale) {
        applicationLocale = locale;
    }

    public static String getApplicationLocaleString() {
        return OSUtil.normalizeLanguageCode(getApplicationLocale().getLanguage());
    }
}
