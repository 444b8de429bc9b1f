/*
 * Checks the messages GeneralExceptionHandler shows the user. handleException shows a toast whose
 * text depends on whether the active network is connected. handleDeviceIdException shows a dialog
 * whose OK button finishes the activity. Network state is set on the shadow ConnectivityManager,
 * and the toast and dialog text are read through Robolectric's shadows.
 */
package com.calletro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GeneralExceptionHandlerTest {

    @Test
    public void toastTellsAnErrorFromAMissingConnection() {
        Context context = AppContext.get();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // With a connected Wi-Fi network, the plain exception gets the generic message.
        GeneralExceptionHandler.handleException(context, new Exception());
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());

        // The network info is replaced by a disconnected one of the same type. The no-connection
        // text that follows shows the handler checks the connected state, not only whether any
        // network info exists.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        GeneralExceptionHandler.handleException(context, new Exception());
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceIdDialogFinishesTheActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GeneralExceptionHandler.handleDeviceIdException(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Device not recognised", shadowOf(dialog).getTitle().toString());
        assertEquals("This device could not be identified, so the app cannot go on.", shadowOf(dialog).getMessage().toString());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The main looper is idled after the click so that work queued by the click runs before
        // the finishing check.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
