/*
 * Starts one plugin query per subscription; the listener wrapping that subscription's emitter, not
 * this method, ends the Completable when the query reports back.
 */
package com.calletro.zapp.dranenix.loader;

import android.content.Context;

import com.calletro.loader.json.APPluginsLoader;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class PluginsLoadSubscriber implements CompletableOnSubscribe {
    public final void subscribe(CompletableEmitter emitter) {
        (new APPluginsLoader(this.context, new PluginsLoadListener(emitter))).doQuery();
    }

    public final Context context;

    public PluginsLoadSubscriber(Context context) {
        this.context = context;
    }
}
