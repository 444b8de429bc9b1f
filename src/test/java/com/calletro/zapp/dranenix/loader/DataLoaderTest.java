/*
 * Starts from TestCustomApplication set online for the whole class. It then checks what the app's
 * load left behind: the localization strings and locale list in AppData, the rn_root plugin in
 * PluginManager, and the app data JSON saved in preferences. A second test checks that a
 * LocalizationResultConsumer given null still completes its Completable.
 */
package com.calletro.zapp.dranenix.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calletro.app.TestCustomApplication;
import com.calletro.plugin_manager.PluginManager;
import com.calletro.util.AppData;
import com.calletro.util.PreferenceUtil;

import java.util.Arrays;

import io.reactivex.Completable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataLoaderTest {

    /**
     * The online flag is set before any test runs and cleared after all of them, so test classes
     * run later find it false again.
     */
    @BeforeClass
    public static void online() {
        TestCustomApplication.online = true;
    }

    @AfterClass
    public static void offline() {
        TestCustomApplication.online = false;
    }

    @Test
    public void startLoadsLocalizationsPluginsAndRemoteConfigurationThenPersists() throws Exception {
        // Polls for up to 10 seconds until the saved app data JSON is no longer empty, draining
        // the main looper each round so work posted to the main thread gets to run; the asserts
        // run even if time runs out.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && PreferenceUtil.getInstance().getStringPref(AppData.APP_DATA_JSON, "").isEmpty(); ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Something went wrong", AppData.getLocalizationStrings().get("general_error"));
        assertEquals(Arrays.asList("en", "he", "es"), AppData.getAvailableLocalizations());
        assertNotNull(PluginManager.getInstance().getPlugin("rn_root"));
        assertTrue(PreferenceUtil.getInstance().getStringPref(AppData.APP_DATA_JSON, "").contains("\"es\""));
    }

    @Test
    public void aLocalizationWithoutStringsStillEndsItsLoad() {
        // test() subscribes at once, so assertComplete checks that call(null) completed the
        // emitter rather than leaving it pending or failing it.
        Completable.create(emitter -> new LocalizationResultConsumer<>(emitter).call(null)).test().assertComplete();
    }
}
