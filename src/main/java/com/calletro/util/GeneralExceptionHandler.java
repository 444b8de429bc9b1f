/*
 * Turns failures into user messages: a short toast whose text depends on network state, or, for
 * device-id errors, a dialog whose OK button finishes the calling activity.
 */
package com.calletro.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calletro.util.ui.Toaster;

public class GeneralExceptionHandler {

	public static void handleException(final Context context, Exception e) {

		String msg = null;
		// The exception's details are not shown; only connectivity decides between the general and
		// the no-connection text.
		if (OSUtil.hasNetworkConnection(context))
		{
			msg = StringUtil.getTextFromKeyWithFallback("general_error");
		}
		else
		{
			msg = StringUtil.getTextFromKeyWithFallback("no_connection");
		}
		showToast(context, msg);
	}

	public static void handleDeviceIdException(final Context context) {

		final AlertDialog.Builder adb = new AlertDialog.Builder(context);
		adb.setTitle(StringUtil.getTextFromKey("device_id_exception_title"))
		.setMessage(StringUtil.getTextFromKey("device_id_exception_message"))
		.setPositiveButton(StringUtil.getTextFromKey("ok_btn"),new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				// Only an activity context is finished; for other contexts the listener takes no
				// action of its own.
				if (context instanceof Activity)
				{
					dialog.dismiss();
					((Activity) context).finish();
				}
			}
		});

		try
		{
			// Creating or showing the dialog can throw; the error is only printed and no dialog
			// appears.
			AlertDialog ad = adb.create();
			ad.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	public static void showToast(Context context, String message) {

		try {
			Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);

			// Relies on the toast's view being a LinearLayout whose first child is the text; a
			// null view or failed cast goes to the catch, where Toaster shows the plain message.
			TextView tv = (TextView) ((LinearLayout) toast.getView())
					.getChildAt(0);

			tv.setGravity(Gravity.CENTER_HORIZONTAL);

			toast.show();
		} catch (Exception e) {
			Toaster.toast(context, message);
		}
	}

}
