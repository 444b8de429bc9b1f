// Stand-in for React Native's ReactApplicationContext (the host isn't available on a JVM): the ReactContext around the application.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
