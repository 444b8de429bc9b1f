package com.calletro.zapp.dranenix.loader;

import com.calletro.util.AppData;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.CompletableEmitter;

import rx.functions.Action1;

public final class LocalizationResultConsumer<T> implements Action1<Map<String, String>> {
    public final void call(Map<String, String> strings) {
        // A null map stores no strings but still completes the emitter. A non-null map is copied
        // before it is stored.
        if (strings != null) {
            AppData.setLocalizationStrings(new HashMap<>(strings));
        }
        this.emitter.onComplete();

    }

    public final CompletableEmitter emitter;

    public LocalizationResultConsumer(CompletableEmitter emitter) {
        this.emitter = emitter;
    }
}
