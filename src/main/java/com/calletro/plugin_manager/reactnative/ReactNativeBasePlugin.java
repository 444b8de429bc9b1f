/*
 * Base type for plugins that show a React Native view. Subclasses supply loading, destroying and
 * developer options, while this class holds the owning Plugin and builds the URL of a remotely
 * hosted JS bundle.
 */
package com.calletro.plugin_manager.reactnative;

import com.calletro.plugin_manager.Plugin;
import com.calletro.util.StringUtil;
import com.calletro.zapp.model.APAppMetaData;

@SuppressWarnings("PMD.TooManyMethods")
public abstract class ReactNativeBasePlugin {
    public interface ReactViewLoaderListener {
        void onError(Exception e);

        void onLoadCanceled();

        void onLoadFinished(ReactNativeViewController controller);

        void onLoadStart();
    }

    public static final String DEFAULT_CALLETRO_BUNDLE_URL = "https://{{host}}/zapp/react-native-bundles/" +
                                              "{{bundle_name}}" +
                                              "/android/index.android.bundle";

    public static final String DEFAULT_CALLETRO_MODULE_NAME = "RNRoot";

    public Plugin plugin;

    public static String getBundleURL(String jsBundleName) {
        return StringUtil.isNotEmpty(jsBundleName) ?
               DEFAULT_CALLETRO_BUNDLE_URL.replace("{{bundle_name}}", jsBundleName)
                                             .replace("{{host}}", APAppMetaData.getBaseHost()) :
               null;
    }

    public abstract void destroyReactView();

    public abstract void loadReactNativeView(ReactNativePluginProps props);

    public Plugin getPlugin() {
        return plugin;
    }

    public void setPlugin(Plugin plugin) {
        this.plugin = plugin;
    }

    public abstract void showDevOptions();
}
