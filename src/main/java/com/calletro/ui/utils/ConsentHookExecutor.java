/*
 * Presents each consent notice in turn on the activity's UI thread and completes the Rx emitter
 * after the last one reports completion. Constructing it starts the first notice, and each
 * onComplete callback polls the next. onError instead ends the chain with an error and leaves the
 * rest of the queue unpresented.
 */
package com.calletro.ui.utils;

import android.app.Activity;

import com.calletro.plugin_manager.cmp.IUserConsent;

import io.reactivex.CompletableEmitter;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public final class ConsentHookExecutor implements IUserConsent.IListener {

    public final CompletableEmitter onComplete;
    public final Activity activity;
    public final Queue<IUserConsent> hooks;

    public ConsentHookExecutor(Activity activity,
                               List<? extends IUserConsent> hooks,
                               CompletableEmitter onComplete) {
        this.activity = activity;
        this.onComplete = onComplete;
        this.hooks = new ArrayDeque<IUserConsent>(hooks);
        next();
    }

    private final void next() {
        final IUserConsent hook = this.hooks.poll();
        if (hook == null) {
            this.onComplete.onComplete();
        } else {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    hook.presentStartupNotice(activity, ConsentHookExecutor.this);
                }
            });
        }
    }

    @Override
    public void onComplete() {
        this.next();
    }

    @Override
    public void onError(String error, Throwable cause) {
        // A null cause is replaced by a RuntimeException carrying the error text, so the emitter
        // always receives a Throwable.
        Throwable e = cause;
        if (cause == null) {
            e = new RuntimeException(error);
        }

        this.onComplete.onError(e);
    }
}
