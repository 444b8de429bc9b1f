/*
 * Sets the localization API on any injection target; LocalizationLoader.load() later reads that
 * field.
 */
package app.injection;

import com.calletro.zapp.loader.LocalizationAPI;

import app.core.di.target.InjectionTarget;

public final class LocalizationInjector {

    public static void injectLocalizationAPI(InjectionTarget target, LocalizationAPI localizationAPI) {
        target.localizationAPI = localizationAPI;
    }
}
