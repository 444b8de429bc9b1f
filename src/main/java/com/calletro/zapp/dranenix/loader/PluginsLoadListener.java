/*
 * Receives the plugin loader's callbacks and turns them into the signals of one Completable
 * emitter.
 */
package com.calletro.zapp.dranenix.loader;

import com.calletro.plugin_manager.PluginManager;
import com.calletro.plugin_manager.push_plugin.PushManager;
import com.calletro.util.AppContext;
import com.calletro.util.asynctask.AsyncTaskListener;

import io.reactivex.CompletableEmitter;

public final class PluginsLoadListener implements AsyncTaskListener<String> {
    public void onTaskComplete(String result) {
        // A null result skips configuration and push setup but still completes the emitter.
        if (result != null) {
            PluginManager.getInstance().setRemotePluginConfiguration(result);
            PushManager.initPushProviders(AppContext.get());
        }

        this.emitter.onComplete();
    }

    public void onTaskStart() {
    }

    /**
     * An exception fails the plugin Completable, which ends the whole merge in loadAll.
     */
    public void handleException(Exception e) {
        this.emitter.onError(e);
    }

    public final CompletableEmitter emitter;

    public PluginsLoadListener(CompletableEmitter emitter) {
        this.emitter = emitter;
    }
}
