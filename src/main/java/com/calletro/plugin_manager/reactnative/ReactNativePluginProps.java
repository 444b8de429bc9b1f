/*
 * Holds the settings for loading a React Native view: the host Activity, bundle URL, module name,
 * load listener, extra props, an optional React instance listener and a flag for using a local
 * bundle. Instances are made only through the nested builder, which takes the Activity up front
 * and lets the other values be set by chained setters. build copies each builder field into a new
 * props object that callers then read through the getters.
 */
package com.calletro.plugin_manager.reactnative;

import android.app.Activity;

import com.facebook.react.ReactInstanceManager;

public class ReactNativePluginProps {
    /**
     * Only the activity is final, and the other fields stay public and can still be changed after
     * build.
     */
    public final Activity activity;
    public String bundleURL;
    public String moduleName;
    public ReactNativeBasePlugin.ReactViewLoaderListener listener;
    public String extraProps;
    public boolean shouldLoadLocalBundle;
    public ReactInstanceManager.ReactInstanceEventListener reactInstanceEventListener;

    /**
     * The private constructor forces use of the builder. Values are copied at build time, so later
     * builder changes do not reach props that are already built.
     */
    private ReactNativePluginProps(ReactNativePluginPropsBuilder builder) {
        this.activity = builder.activity;
        this.bundleURL = builder.bundleURL;
        this.moduleName = builder.moduleName;
        this.listener = builder.listener;
        this.extraProps = builder.extraProps;
        this.reactInstanceEventListener = builder.reactInstanceEventListener;
        this.shouldLoadLocalBundle = builder.shouldLoadLocalBundle;
    }

    public static class ReactNativePluginPropsBuilder {
        public final Activity activity;
        public String bundleURL;
        public String moduleName;
        public ReactNativeBasePlugin.ReactViewLoaderListener listener;
        public String extraProps;
        public boolean shouldLoadLocalBundle;
        public ReactInstanceManager.ReactInstanceEventListener reactInstanceEventListener;

        /**
         * Only the activity is required, so fields that are never set stay null, and the
         * local-bundle flag stays false.
         */
        public ReactNativePluginPropsBuilder(Activity activity) {
            this.activity = activity;
        }

        public ReactNativePluginPropsBuilder setReactInstanceEventListener(final ReactInstanceManager.ReactInstanceEventListener reactInstanceEventListener) {
            this.reactInstanceEventListener = reactInstanceEventListener;
            return this;
        }

        public ReactNativePluginPropsBuilder setBundleURL(String bundleURL) {
            this.bundleURL = bundleURL;
            return this;
        }

        public ReactNativePluginPropsBuilder setModuleName(String moduleName) {
            this.moduleName = moduleName;
            return this;
        }

        public ReactNativePluginPropsBuilder setListener(ReactNativeBasePlugin.ReactViewLoaderListener listener) {
            this.listener = listener;
            return this;
        }

        public ReactNativePluginPropsBuilder setExtraProps(String extraProps) {
            this.extraProps = extraProps;
            return this;
        }

        public ReactNativePluginPropsBuilder setShouldLoadLocalBundle(boolean shouldUseLocalBundle) {
            this.shouldLoadLocalBundle = shouldUseLocalBundle;
            return this;
        }

        /**
         * Each call makes a new props object from the builder's current values, so one builder can
         * produce several props.
         */
        public ReactNativePluginProps build() {
            return new ReactNativePluginProps(this);
        }
    }

    public ReactInstanceManager.ReactInstanceEventListener getReactInstanceEventListener() {
        return this.reactInstanceEventListener;
    }

    /**
     * Returns false unless the builder's setShouldLoadLocalBundle was called with true.
     */
    public boolean shouldLoadLocalBundle() {
        return shouldLoadLocalBundle;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getBundleURL() {
        return bundleURL;
    }

    public String getModuleName() {
        return moduleName;
    }

    public ReactNativeBasePlugin.ReactViewLoaderListener getListener() {
        return listener;
    }

    public String getExtraProps() {
        return extraProps;
    }

}
