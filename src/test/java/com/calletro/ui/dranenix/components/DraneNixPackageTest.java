/*
 * Starts DraneNixReactPackage in a React host and checks two things: calling its communication
 * module's appReady reaches the listener passed to the package, and the view made by its first
 * view manager keeps a focusable child from taking focus.
 */
package com.calletro.ui.dranenix.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.calletro.reactnative.ReactHost;
import com.calletro.ui.dranenix.DraneNixCommunicationModule;
import com.facebook.react.uimanager.ThemedReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dranenix.react.DraneNixReactPackage;

@RunWith(RobolectricTestRunner.class)
public class DraneNixPackageTest {

    @Test
    public void moduleReachesTheListenerAndViewsKeepTheirChildrenOutOfFocus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda count calls; a single appReady call gives 1.
        int[] ready = {0};
        ReactHost host = new ReactHost(activity, new DraneNixReactPackage(() -> ready[0]++));

        host.module(DraneNixCommunicationModule.class).appReady();
        assertEquals(1, ready[0]);

        // The package's view manager is the first one registered, and its view is made with a
        // themed context that wraps the host's current React context.
        ChildrenFocusDeactivatorManager manager = (ChildrenFocusDeactivatorManager) host.manager.viewManagers.get(0);
        FrameLayout view = manager.createViewInstance(new ThemedReactContext(host.manager.currentReactContext, activity));
        Button child = new Button(activity);
        child.setFocusableInTouchMode(true);
        view.addView(child);
        activity.setContentView(view);
        // Even though the child is focusable in touch mode and attached to the activity's window,
        // its focus request is refused.
        assertFalse(child.requestFocus());
    }
}
