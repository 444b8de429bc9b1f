/*
 * Action that persists AppData with the stored context; loadAll runs it only after every load has
 * completed.
 */
package com.calletro.zapp.dranenix.loader;

import android.content.Context;

import com.calletro.util.AppData;

import io.reactivex.functions.Action;

public final class PersistAppDataAction implements Action {
    public final Context context;

    public final void run() {
        AppData.persistAppData(this.context);
    }

    public PersistAppDataAction(Context context) {
        this.context = context;
    }
}
