package app.core.di.target;

import com.calletro.zapp.loader.LocalizationAPI;

/**
 * What the application component injects into: the localization API, set by LocalizationInjector.
 */
public class InjectionTarget {

    public LocalizationAPI localizationAPI;
}
