/*
 * Connects ReactNativeViewLoader to the plugin interface: each loadReactNativeView call cancels
 * the previous loader, builds a new one from the props plus the React packages named in the plugin
 * configuration, and starts it. Results pass through ListenerForwarder, which keeps the finished
 * controller for showDevOptions before handing each event to the caller's listener. No lifecycle
 * state is set here, so the builder default of RESUMED applies.
 */
package com.calletro.reactnative.plugins;

import com.calletro.plugin_manager.Plugin;
import com.calletro.plugin_manager.reactnative.ReactNativeBasePlugin;
import com.calletro.plugin_manager.reactnative.ReactNativePluginProps;
import com.calletro.plugin_manager.reactnative.ReactNativeViewController;
import com.calletro.reactnative.ReactNativeViewLoader;
import com.calletro.reactnative.utils.PackagesExtractor;
import com.facebook.react.ReactPackage;

import java.util.List;

public class APReactNativeAdapter extends ReactNativeBasePlugin {
    public final String TAG = APReactNativeAdapter.class.getSimpleName();

    public ReactNativeViewLoader viewLoader;
    public ReactNativeViewController controller;

    //public methods
    @Override
    public void loadReactNativeView(ReactNativePluginProps props) {
        // Cancelling first makes the old loader send onLoadCanceled and drop its listener, so an
        // old load that completes late cannot overwrite controller.
        destroyReactView();
        List<ReactPackage> extraPackages = getPackagesFromPluginConfiguration();
        ListenerForwarder listener = new ListenerForwarder(props.getListener());
        ReactNativeViewLoader.LoaderBuilder builder = new ReactNativeViewLoader.LoaderBuilder(props.getActivity());
        builder.setBundleUrl(props.getBundleURL());
        builder.setListener(listener);
        builder.setModuleName(props.getModuleName());
        builder.setExtraPackages(extraPackages);
        builder.setExtraProps(props.getExtraProps());
        builder.setInstanceEventListener(props.getReactInstanceEventListener());
        builder.setLocalBundle(props.shouldLoadLocalBundle());
        viewLoader = builder.build();
        viewLoader.load();
    }

    @Override
    public void destroyReactView() {
        if (viewLoader != null) {
            viewLoader.cancel();
            viewLoader = null;
        }
    }

    @Override
    public void showDevOptions() {
        // controller is only set once a load has finished, so until then this does nothing.
        if (controller != null) {
            controller.showDevOptions();
        }
    }

    /**
     * Class names that cannot be instantiated are left out of the returned list rather than
     * failing the load.
     */
    public List<ReactPackage> getPackagesFromPluginConfiguration() {
        Plugin plugin = getPlugin();

        return new PackagesExtractor().getReactPackagesForNames(plugin.reactPackages);
    }

    /**
     * An inner rather than static class so it can write the adapter's controller field; with a
     * null delegate, events are simply swallowed.
     */
    public class ListenerForwarder implements ReactViewLoaderListener {
        public ReactViewLoaderListener delegate;

        public ListenerForwarder(ReactViewLoaderListener delegate) {
            this.delegate = delegate;
        }
        @Override
        public void onLoadStart() {
            if(delegate != null) {
                delegate.onLoadStart();
            }
        }

        @Override
        public void onLoadFinished(ReactNativeViewController controller) {
            // Stored before forwarding, so the delegate can already call showDevOptions from
            // inside its own callback.
            APReactNativeAdapter.this.controller = controller;
            if (delegate != null) {
                delegate.onLoadFinished(controller);
            }
        }

        @Override
        public void onLoadCanceled() {
            if(delegate != null) {
                delegate.onLoadCanceled();
            }
        }

        @Override
        public void onError(Exception exception) {
            if(delegate != null) {
                delegate.onError(exception);
            }
        }
    }
}
