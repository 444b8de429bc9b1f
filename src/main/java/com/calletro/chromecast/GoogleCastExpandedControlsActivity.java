/*
 * Expanded Cast controller screen that adds a cast route button to its options menu and reports
 * opening and closing to the plugin's analytics agent. onStart reads a trigger label from the
 * launching intent and logs an open event, and onStop logs a close event. Both steps fetch the
 * ChromeCastPlugin singleton each time and skip tracking when it or its agent is null.
 */
package com.calletro.chromecast;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import app.core.cast.analytics.CastAnalyticsAgent;
import app.media.cast.R;

public final class GoogleCastExpandedControlsActivity extends ExpandedControllerActivity {
    public static final Companion Companion;
    public static String EXTRA_TRIGGER;

    static {
        Companion = new Companion();
        EXTRA_TRIGGER = "EXTRA_TRIGGER";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.cast_expanded_controller_menu, menu);
        // The menu item id must already exist in the menu, so the inflate call above has to run
        // first.
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The result is null both when the intent has no extras and when the extra is missing.
        String trigger = extras != null ? extras.getString(EXTRA_TRIGGER) : null;
        if (trigger == null) {
            // A launch without the extra, such as one from the cast notification that targets this
            // activity, is recorded as "Notification".
            trigger = "Notification";
        }
        ChromeCastPlugin chromeCastPlugin = ChromeCastPlugin.getInstance();
        CastAnalyticsAgent analyticsAgent = chromeCastPlugin != null ? chromeCastPlugin.getAnalyticsAgent() : null;
        if (analyticsAgent != null) {
            analyticsAgent.trackExpandedControlsOpened(trigger);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ChromeCastPlugin chromeCastPlugin = ChromeCastPlugin.getInstance();
        CastAnalyticsAgent analyticsAgent = chromeCastPlugin != null ? chromeCastPlugin.getAnalyticsAgent() : null;
        if (analyticsAgent != null) {
            analyticsAgent.trackExpandedControlsClosed();
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }

}
