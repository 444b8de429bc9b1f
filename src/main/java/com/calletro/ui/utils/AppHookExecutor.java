/*
 * Runs a list of hooks one after another on the activity's UI thread and completes the Rx emitter
 * once all of them have finished. The constructor copies the list into a queue and starts the
 * first hook at once. Each hook must call onHookFinished to trigger the next poll, so a hook that
 * never calls back leaves the emitter pending. isAppReady picks, for every hook, between the
 * application-ready and startup entry points.
 */
package com.calletro.ui.utils;

import android.app.Activity;

import com.calletro.plugin_manager.hook.ApplicationLoaderHookUpI;
import com.calletro.plugin_manager.hook.HookListener;

import io.reactivex.CompletableEmitter;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public final class AppHookExecutor implements HookListener {
    public final boolean isAppReady;
    public final CompletableEmitter onComplete;
    public final Activity activity;
    public final Queue<ApplicationLoaderHookUpI> hooks;

    public AppHookExecutor(Activity activity,
                           List<? extends ApplicationLoaderHookUpI> hooks,
                           CompletableEmitter onComplete,
                           boolean isAppReady) {
        this.activity = activity;
        this.onComplete = onComplete;
        this.isAppReady = isAppReady;
        this.hooks = new ArrayDeque<ApplicationLoaderHookUpI>(hooks);
        next();
    }

    private void next() {
        ApplicationLoaderHookUpI hook = hooks.poll();
        // An empty list completes the emitter straight from the constructor, before any UI-thread
        // work is posted.
        if (hook == null) {
            onComplete.onComplete();
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (isAppReady) {
                        hook.executeOnApplicationReady(activity, AppHookExecutor.this);
                    } else {
                        hook.executeOnStartup(activity, AppHookExecutor.this);
                    }
                }
            });
        }
    }

    @Override
    public void onHookFinished() {
        next();
    }
}
