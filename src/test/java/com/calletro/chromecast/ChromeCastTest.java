package com.calletro.chromecast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.calletro.plugin_manager.PluginManager;
import com.calletro.testplugins.StandInLog;
import com.calletro.util.AppContext;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;

import java.util.Arrays;
import java.util.Map;

import host.plugins.AnalyticsAgentStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChromeCastTest {

    /**
     * The outer object of this entry is left open, so a caller can close it with "}" or first add
     * a configuration_json member; RECORDER below is already closed.
     */
    private static final String CAST = "{\"plugin\":{\"identifier\":\"cast\",\"name\":\"Cast\",\"type\":\"general\","
            + "\"api\":{\"class_name\":\"com.calletro.chromecast.ChromeCastPlugin\"}}";
    private static final String RECORDER = "{\"plugin\":{\"identifier\":\"recorder\",\"name\":\"Recorder\","
            + "\"type\":\"analytics\",\"api\":{\"class_name\":\"host.plugins.AnalyticsAgentStandIn\"}}}";

    /**
     * Wraps the entries into one JSON array and hands it to the shared manager as its whole plugin
     * list, so each call replaces what an earlier call loaded.
     */
    private static void loadPlugins(String... plugins) {
        PluginManager.getInstance().setRemotePluginConfiguration("[" + String.join(",", plugins) + "]");
    }

    /** The options of the provider that the manifest names to the Cast framework. */
    private static CastOptions castOptions() throws Exception {
        Context context = AppContext.get();
        // The provider class is found as the Cast framework finds it: by the
        // OPTIONS_PROVIDER_CLASS_NAME meta-data in the app's manifest. It is then built by its
        // no-argument constructor.
        String provider = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME");
        return ((OptionsProvider) Class.forName(provider).newInstance()).getCastOptions(context);
    }

    @Test
    public void castOptionsNameThePluginsReceiverOrTheDefault() throws Exception {
        // With configuration_json {"receiver_application_id":"ABCD1234"}, the options carry
        // exactly that id.
        loadPlugins(CAST + ",\"configuration_json\":{\"receiver_application_id\":\"ABCD1234\"}}");
        CastOptions options = castOptions();
        assertEquals("ABCD1234", options.getReceiverApplicationId());
        CastMediaOptions media = options.getCastMediaOptions();
        NotificationOptions notification = media.getNotificationOptions();
        assertEquals(Arrays.asList(MediaIntentReceiver.ACTION_SKIP_NEXT, MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                MediaIntentReceiver.ACTION_STOP_CASTING), notification.getActions());
        // Compat indices point into the actions list above, so the compact notification shows
        // toggle playback (1) and stop casting (2), not skip next (0).
        assertArrayEquals(new int[]{1, 2}, notification.getCompatActionIndices());
        String activity = media.getExpandedControllerActivityClassName();
        // The notification opens the same activity as the expanded controller, and that activity
        // must be declared in the manifest, or getActivityInfo throws.
        assertEquals(activity, notification.getTargetActivityClassName());
        assertNotNull(AppContext.get().getPackageManager().getActivityInfo(new ComponentName(AppContext.get(), activity), 0));

        // The same plugin with no configuration_json, and then with the plugin disabled, both give
        // the default id.
        loadPlugins(CAST + "}");
        assertEquals("CC1AD845", castOptions().getReceiverApplicationId());
        PluginManager.getInstance().disablePlugin("cast");
        assertEquals("CC1AD845", castOptions().getReceiverApplicationId());
    }

    @Test
    public void imagePickerTakesTheFirstImageForTypeZeroAndTheSecondOtherwise() {
        // Rules traced below: no metadata or no images gives null; with one image any hint type
        // gets it; with two, type 0 gets the first and type 2 the second.
        ImagePicker picker = new GoogleCastOptionsProvider.MetadataImagePicker();
        MediaMetadata metadata = new MediaMetadata();
        assertNull(picker.onPickImage(metadata, new ImageHints(0, 0, 0)));
        assertNull(picker.onPickImage(null, new ImageHints(0, 0, 0)));
        WebImage first = new WebImage(Uri.parse("https://x/1.jpg"));
        WebImage second = new WebImage(Uri.parse("https://x/2.jpg"));
        metadata.addImage(first);
        assertSame(first, picker.onPickImage(metadata, new ImageHints(1, 0, 0)));
        metadata.addImage(second);
        assertSame(first, picker.onPickImage(metadata, new ImageHints(0, 0, 0)));
        assertSame(second, picker.onPickImage(metadata, new ImageHints(2, 0, 0)));
    }

    @Test
    public void expandedControlsShowTheRouteItemAndReportOpeningAndClosing() {
        loadPlugins(CAST + "}", RECORDER);
        Intent intent = new Intent(AppContext.get(), GoogleCastExpandedControlsActivity.class)
                .putExtra(GoogleCastExpandedControlsActivity.EXTRA_TRIGGER, "Mini Controller");
        // setup() runs create, start and resume and builds the options menu, so the route item can
        // be looked up at once.
        ActivityController<GoogleCastExpandedControlsActivity> controller =
                Robolectric.buildActivity(GoogleCastExpandedControlsActivity.class, intent).setup();
        assertNotNull(shadowOf(controller.get()).getOptionsMenu().findItem(app.media.cast.R.id.media_route_menu_item));
        // Pausing and stopping closes the first screen, which logs the "end" line. The second
        // screen gets no EXTRA_TRIGGER and reports "Notification" as its trigger.
        controller.pause().stop();
        Robolectric.buildActivity(GoogleCastExpandedControlsActivity.class).setup();

        // Order matters: start with the given trigger, end with no properties, then the second
        // start.
        assertEquals(Arrays.asList(StandInLog.analyticsLine("start", "Cast Expanded Controls", Map.of("Trigger", "Mini Controller")),
                StandInLog.analyticsLine("end", "Cast Expanded Controls", Map.of()),
                StandInLog.analyticsLine("start", "Cast Expanded Controls", Map.of("Trigger", "Notification"))),
                StandInLog.of(AnalyticsAgentStandIn.TAG));
    }
}
