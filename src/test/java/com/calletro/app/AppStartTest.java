/*
 * Checks what the test application's start leaves in place: the app context, the logger, and the
 * property store with its typed getters. It then checks that the data loader completes without
 * filling localization strings while offline. Last, it checks that a stored property and the
 * chosen locale are written to disk and read back after the in-memory store is dropped.
 */
package com.calletro.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.calletro.util.APLogger;
import com.calletro.util.AppContext;
import com.calletro.util.AppData;
import com.calletro.zapp.dranenix.loader.DataLoader;

import java.util.Arrays;
import java.util.Locale;

import app.logging.CalletroLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startLoadsThePropertiesAndSetsUpTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, AppContext.get());
        assertTrue(APLogger.getLogger() instanceof CalletroLogger);
        assertEquals("calletro-demo", AppData.getProperty("crossDomainAccountsId"));
        // A missing property gives the supplied default here, and an empty array from the array
        // getter below.
        assertEquals("fallback", AppData.getProperty("missing", "fallback"));
        assertFalse(AppData.getBooleanProperty("isRtl"));
        assertArrayEquals(new String[]{"en", "he"}, AppData.getArrayProperty("languages", ","));
        assertArrayEquals(new String[0], AppData.getArrayProperty("missing"));
        assertTrue(AppData.getAvailableLocalizations().containsAll(Arrays.asList("en", "he")));

        AppData.setBooleanProperty("flag", true);
        AppData.setProperty("spaced", " TRUE ");
        assertTrue(AppData.getBooleanProperty("flag"));
        // Boolean reads trim and ignore case, so " TRUE " counts as true.
        assertTrue(AppData.getBooleanProperty("spaced"));
        AppData.setProperty("number", " 5");
        // Integer reads do not trim: " 5" fails to parse and the default 7 is returned.
        assertEquals(7, AppData.getIntegerProperty("number", 7));
    }

    @Test
    public void offlineTheDataLoadCompletesWithoutLoading() {
        // Cleared first, so a null afterwards shows the loader did not fill the strings.
        AppData.setLocalizationStrings(null);
        DataLoader.initialize(AppContext.get()).test().assertComplete();
        assertNull(AppData.getLocalizationStrings());
    }

    @Test
    public void appDataAndLocaleSurviveARestart() {
        // Runs async tasks on the calling thread, so work they start finishes before the checks
        // that follow.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppData.setProperty("chosen", "value");
        // Stores locale iw; the application locale string reads it back as "he", the current code
        // for the same language.
        AppData.setLocale(new Locale("iw"), true);
        AppData.persistAppData(AppContext.get());
        assertFalse(AppData.isDirty());

        // Dropping the singleton and its locale forces getInstance to rebuild from the persisted
        // data.
        AppData._instance = null;
        AppData.getInstance().locale = null;
        assertEquals("value", AppData.getProperty("chosen"));
        assertEquals("he", CustomApplication.getApplicationLocaleString());
        AppData._instance.locale = null;
        assertEquals(new Locale("iw"), AppData.getLocale());

        AppData._instance = null;
        // With serialization off, a fresh instance has no properties, which shows they came from
        // disk; the finally block restores the flag and the singleton for later tests.
        AppData.serializationEnabled = false;
        try {
            assertNull(AppData.getProperties());
        } finally {
            AppData.serializationEnabled = true;
            AppData._instance = null;
        }
    }
}
