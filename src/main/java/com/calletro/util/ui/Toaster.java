/*
 * Shows a message as a long-duration toast; it must be called on a thread with a Looper, normally
 * the main thread.
 */
package com.calletro.util.ui;

import android.content.Context;
import android.widget.Toast;

public class Toaster {

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
