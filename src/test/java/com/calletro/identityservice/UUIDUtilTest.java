/*
 * Checks that the app's start leaves a UUID in the preferences and in session storage. It also
 * checks that replacing it updates both places, and that PreferenceUtil round-trips booleans.
 */
package com.calletro.identityservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.calletro.session.SessionStorage;
import com.calletro.util.AppContext;
import com.calletro.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UUIDUtilTest {

    @Test
    public void startCreatesAUuidThatIsStoredAndShared() {
        // 36 characters is the hyphenated text form of a UUID; the same value must be readable
        // from session storage.
        String uuid = UUIDUtil.getUUID();
        assertTrue(UUIDUtil.hasUUID(AppContext.get()));
        assertEquals(36, uuid.length());
        assertEquals(uuid, SessionStorage.INSTANCE.get("uuid"));

        // setUUID makes a new value. Here it is read back under the "UUID" key in preferences and
        // in session storage, while the first value was read there under "uuid".
        UUIDUtil.setUUID();
        String next = PreferenceUtil.getInstance().getStringPref("UUID", null);
        assertNotEquals(uuid, next);
        assertEquals(next, UUIDUtil.getUUID(AppContext.get()));
        assertEquals(next, SessionStorage.INSTANCE.get("UUID"));
    }

    @Test
    public void preferencesKeepBooleans() {
        PreferenceUtil preferences = PreferenceUtil.getInstance();
        // An unset key returns the caller's default.
        assertTrue(preferences.getBooleanPref("unset", true));
        preferences.setBooleanPref("set", true);
        assertTrue(preferences.getBooleanPref("set", false));
    }
}
