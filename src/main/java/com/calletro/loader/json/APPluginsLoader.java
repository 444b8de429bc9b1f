/*
 * Each doQuery() call starts a new HTTP task for plugins.json, at the URL that the app metadata
 * builds under "plugins". The task reports its result to the listener given at construction.
 */
package com.calletro.loader.json;

import android.content.Context;

import com.calletro.util.asynctask.AsyncTaskListener;
import com.calletro.util.server.HttpTask;
import com.calletro.zapp.model.APAppMetaData;

/**
 * Loads the app's plugin list json and hands it to the listener.
 */
public class APPluginsLoader {

    public final Context context;
    public final AsyncTaskListener<String> listener;

    public APPluginsLoader(Context context, AsyncTaskListener<String> listener) {
        this.context = context;
        this.listener = listener;
    }

    public void doQuery() {
        new HttpTask(APAppMetaData.buildUrl("plugins", "plugins.json"), listener).execute();
    }
}
