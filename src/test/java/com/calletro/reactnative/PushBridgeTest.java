/*
 * Checks ReactNativePushBridge with two push_provider plugins of the same class. Reading tags
 * takes the first provider's list only, while registering adds the tags to every provider. Each
 * promise must settle exactly once, and unregistering or an empty list gives an error.
 */
package com.calletro.reactnative;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.calletro.plugin_manager.PluginManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import host.plugins.PushProviderStandIn;

@RunWith(RobolectricTestRunner.class)
public class PushBridgeTest {

    /**
     * The shared type and class fragment, so both plugin entries differ only in identifier and
     * name.
     */
    static final String PUSH = "\"type\":\"push_provider\",\"api\":{\"class_name\":\"host.plugins.PushProviderStandIn\"}";

    /**
     * Builds a JavaScript string array from the given tags; no arguments give an empty array.
     */
    private static WritableArray tags(String... tags) {
        WritableArray array = Arguments.createArray();
        for (String tag : tags) {
            array.pushString(tag);
        }
        return array;
    }

    @Test
    public void tagsAreReadFromTheFirstProviderAndRegisteredWithAll() {
        PluginManager manager = PluginManager.getInstance();
        manager.setRemotePluginConfiguration("[{\"plugin\":{\"identifier\":\"one\",\"name\":\"One\"," + PUSH + "}},"
                + "{\"plugin\":{\"identifier\":\"two\",\"name\":\"Two\"," + PUSH + "}}]");
        // The providers' instances are reached through the plugin manager, so the test can seed
        // and inspect their public tag lists.
        PushProviderStandIn one = (PushProviderStandIn) manager.getInitiatedPlugin("one").instance;
        PushProviderStandIn two = (PushProviderStandIn) manager.getInitiatedPlugin("two").instance;
        // Only the first provider starts with a tag.
        one.tags.add("news");
        ReactNativePushBridge bridge = new ReactHost(Robolectric.buildActivity(Activity.class).setup().get(), new APReactNativeBridgePackage())
                .module(ReactNativePushBridge.class);

        PromiseImpl read = new PromiseImpl();
        bridge.getRegisteredTags(read);
        // The result holds "news" alone, taken from the first provider.
        assertEquals(Collections.singletonList("news"), ((ReadableArray) read.value).toArrayList());

        PromiseImpl registered = new PromiseImpl();
        bridge.registerTags(tags("sports"), registered);
        // settled counts resolve and reject calls, so 1 means two providers still produced a
        // single settlement.
        assertEquals(1, registered.settled);
        assertEquals(true, registered.value);
        // Registering appends: the first provider now holds "news" then "sports", and the second
        // only "sports".
        assertEquals(Arrays.asList("news", "sports"), one.tags);
        assertEquals(Collections.singletonList("sports"), two.tags);

        PromiseImpl unregistered = new PromiseImpl();
        bridge.unregisterTags(tags("news"), unregistered);
        assertEquals(1, unregistered.settled);
        // With "news" held only by the first provider, unregistering it settles once with
        // removeTagsErrorCode.
        assertEquals(ReactNativePushBridge.removeTagsErrorCode, unregistered.code);

        PromiseImpl empty = new PromiseImpl();
        bridge.registerTags(tags(), empty);
        // An empty list is rejected with this message.
        assertEquals("Empty tag list passed", empty.message);
    }
}
