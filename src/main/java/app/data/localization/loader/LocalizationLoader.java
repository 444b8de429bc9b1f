/*
 * Builds a localization request from the app metadata passed in and the cross-domain account id,
 * through the localization API that the application component puts on this object while it is
 * constructed.
 */
package app.data.localization.loader;

import com.calletro.util.AppData;
import com.calletro.zapp.model.APAppMetaData;

import java.util.Map;

import app.core.di.target.InjectionTarget;
import app.di.ComponentProvider;
import rx.Observable;

/**
 * Loads the app's localization strings for the language its metadata names.
 */
public class LocalizationLoader extends InjectionTarget {

    public final APAppMetaData appMetaData;

    public LocalizationLoader(APAppMetaData appMetaData) {
        this.appMetaData = appMetaData;
        // load() reads the inherited localizationAPI field, so this injection runs in the
        // constructor, before any load() call can reach it.
        ComponentProvider.getInstance().getApplicationComponent().inject(this);
    }

    public Observable<Map<String, String>> load() {
        return localizationAPI.loadLocalization(AppData.getCrossDomainAccountId(), appMetaData.getBundle_identifier(),
                appMetaData.getStore().toString(), appMetaData.getVersion(), appMetaData.getLanguage());
    }
}
