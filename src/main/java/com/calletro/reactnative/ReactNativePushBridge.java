/*
 * Bridges push-notification tags between JavaScript and the initiated push plugins.
 * getRegisteredTags reads the tag list from the first initiated push plugin only. registerTags and
 * unregisterTags send the same tag list to every non-null push instance and count the replies with
 * one shared TagRegistrationCallback. That callback settles the promise only after the last
 * provider answers, resolving true when all succeeded and rejecting otherwise. An empty tag list,
 * or having no push instances, rejects at once with the method's error code.
 */
package com.calletro.reactnative;

import com.calletro.plugin_manager.Plugin;
import com.calletro.plugin_manager.PluginManager;
import com.calletro.plugin_manager.push_plugin.PushContract;
import com.calletro.plugin_manager.push_plugin.helper.PushPluginsType;
import com.calletro.plugin_manager.push_plugin.listeners.PushTagLoadedI;
import com.calletro.plugin_manager.push_plugin.listeners.PushTagRegistrationI;
import com.calletro.reactnative.utils.ReadableArrayExtentionKt;
import com.calletro.util.APLogger;
import com.calletro.util.AppContext;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableNativeArray;

import java.util.ArrayList;
import java.util.List;

public final class ReactNativePushBridge extends ReactContextBaseJavaModule {
    /**
     * Holds no state; the companion class declares only an empty constructor.
     */
    public static final PushBridgeCompanion Companion = new PushBridgeCompanion();
    public static final String TAG = "PushBridge";
    public static final String NAME = "PushBridge";
    /**
     * Reject code for getRegisteredTags. The next two serve registerTags and unregisterTags, both
     * for early failures and for failures reported by providers.
     */
    public static final String getTagsErrorCode = "error_get_tags";
    public static final String addTagsErrorCode = "error_add_tags";
    public static final String removeTagsErrorCode = "error_remove_tags";

    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public final void getRegisteredTags(final Promise resultPromise) {
        // Only the first initiated push plugin is asked, even when several exist.
        PushContract plugin = this.getPushPlugin();
        if (plugin == null) {
            APLogger.error(TAG, "No enabled push plugin instances");
            resultPromise.reject(getTagsErrorCode, "No push plugin instances");
        } else {
            // The promise settles only when the plugin invokes tagLoaded; if it never does, the
            // JavaScript promise stays pending.
            PushTagLoadedI callback = new PushTagLoadedI() {
                @Override
                public final void tagLoaded(PushPluginsType pushType, ArrayList<String> returnedTags) {
                    WritableArray result = new WritableNativeArray();
                    // A null tag list resolves as an empty array rather than rejecting.
                    if (returnedTags != null) {
                        for (String tag : returnedTags) {
                            result.pushString(tag);
                        }
                    }

                    // pushType is ignored, and the tags keep the order the plugin returned them
                    // in.
                    resultPromise.resolve(result);
                }
            };

            plugin.getTagList(AppContext.get(), callback);
        }

    }

    @ReactMethod
    public final void registerTags(ReadableArray tags, Promise resultPromise) {
        // Filled in by whichever check fails, then used by the single reject at the end of the
        // method.
        String errorMessage = "";
        // An empty array rejects without contacting any provider.
        if (tags.size() == 0) {
            APLogger.error(TAG, "Empty tag list passed to registerTags");
            errorMessage = "Empty tag list passed";
        } else {
            List<PushContract> plugins = this.getPushProviders();
            if (!plugins.isEmpty()) {
                // One callback is shared by all providers and told how many replies to expect;
                // with three providers, the promise settles on the third reply.
                TagRegistrationCallback tagCallback = new TagRegistrationCallback(addTagsErrorCode, "Could not register push tags", plugins.size(), resultPromise);
                // The tags are converted once, and the same list goes to every provider.
                List<String> tagList = ReadableArrayExtentionKt.toList(tags);
                for (PushContract plugin : plugins) {
                    plugin.addTagToProvider(AppContext.get(), tagList, tagCallback);
                }

                // Returns without settling; the shared callback settles the promise later.
                return;
            }

            // Reached only when tags were given but no non-null push instance exists.
            errorMessage = "No enabled push plugin instances";
        }

        resultPromise.reject(addTagsErrorCode, errorMessage);
    }

    @ReactMethod
    public final void unregisterTags(ReadableArray tags, Promise resultPromise) {
        String errorMessage = "";
        if (tags.size() == 0) {
            APLogger.error(TAG, "Empty tag list passed to unregisterTags");
            errorMessage = "Empty tag list passed";
        } else {
            List<PushContract> plugins = this.getPushProviders();
            if (!plugins.isEmpty()) {
                // Uses the same counting scheme as registerTags, with a removal-specific code and
                // message.
                TagRegistrationCallback tagCallback = new TagRegistrationCallback(removeTagsErrorCode, "Could not unregister push tags", plugins.size(), resultPromise);
                List<String> tagList = ReadableArrayExtentionKt.toList(tags);
                for (PushContract plugin : plugins) {
                    plugin.removeTagToProvider(AppContext.get(), tagList, tagCallback);
                }

                return;
            }

            errorMessage = "No enabled push plugin instances";
            APLogger.error(TAG, "No enabled push plugin instances");
        }

        resultPromise.reject(removeTagsErrorCode, errorMessage);
    }

    /**
     * Takes the first entry of the manager's initiated push list and returns null when that list
     * is empty or the entry is null.
     */
    private final PushContract getPushPlugin() {
        List<PluginManager.InitiatedPlugin> plugins = PluginManager.getInstance().getInitiatedPlugins(Plugin.Type.PUSH);
        PluginManager.InitiatedPlugin firstPlugin = plugins.isEmpty() ? null : plugins.get(0);
        return firstPlugin != null ? (PushContract) firstPlugin.getInstance() : null;
    }

    /**
     * Unlike getPushPlugin, this collects every non-null instance, so the result can be empty even
     * when push plugins are initiated.
     */
    private final List<PushContract> getPushProviders() {
        List<PluginManager.InitiatedPlugin> plugins = PluginManager.getInstance().getInitiatedPlugins(Plugin.Type.PUSH);
        List<PushContract> providers = new ArrayList<>();

        for (PluginManager.InitiatedPlugin plugin : plugins) {
            PushContract instance = (PushContract) plugin.getInstance();
            if (instance != null) {
                providers.add(instance);
            }
        }

        return providers;
    }

    public ReactNativePushBridge(ReactApplicationContext context) {
        super(context);
    }

    /**
     * Counts down replies from a known number of providers and settles one promise from their
     * combined outcome; registration and unregistration replies feed the same count.
     */
    public static final class TagRegistrationCallback implements PushTagRegistrationI {
        public final Promise promise;
        public final String errorCode;
        public final String errorMessage;
        /**
         * Replies still awaited; starts at the provider count.
         */
        public int remaining;
        /**
         * Starts true and turns false at the first failed reply, never back.
         */
        public boolean succeeded;

        @Override
        public void pushRregistrationTagComplete(PushPluginsType pushType, boolean success) {
            this.handleResult(success);
        }

        @Override
        public void pushUnregistrationTagComplete(PushPluginsType pushType, boolean success) {
            this.handleResult(success);
        }

        // Settles the promise once every provider has reported back
        public final void handleResult(boolean success) {
            // With remaining at 2, a failed reply sets succeeded to false and remaining to 1, so
            // nothing settles. A later success leaves succeeded false and remaining at 0, so the
            // promise rejects.
            this.succeeded = this.succeeded && success;
            this.remaining = this.remaining - 1;
            // While replies are still outstanding, nothing is done.
            if (this.remaining > 0) {
            } else if (this.remaining < 0) {
                APLogger.error(TAG, "PushTagRegistrationI callback count mismatch");
            } else if (this.succeeded) {
                this.promise.resolve(true);
            } else {
                this.promise.reject(this.errorCode, this.errorMessage);
            }

        }

        public TagRegistrationCallback(String errorCode, String errorMessage, int remaining, Promise promise) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.remaining = remaining;
            this.promise = promise;
            // Starts true so that the AND in handleResult is decided by the replies alone.
            this.succeeded = true;
        }
    }

    public static final class PushBridgeCompanion {
        public PushBridgeCompanion() {
        }
    }
}
