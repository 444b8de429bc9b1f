/*
 * Logs a failed localization load and ends the Completable with that error.
 */
package com.calletro.zapp.dranenix.loader;

import com.calletro.util.APLogger;

import io.reactivex.CompletableEmitter;

import rx.functions.Func1;

public final class LocalizationErrorHandler<T, R> implements Func1<Throwable, Void> {
    /**
     * The returned null flows on as a null map and triggers onComplete, which the already-failed
     * emitter ignores.
     */
    @Override
    public Void call(Throwable throwable) {
        APLogger.error("DataLoader", "loadLocalization failed", throwable);
        this.emitter.onError(throwable);
        return null;
    }

    public final CompletableEmitter emitter;

    public LocalizationErrorHandler(CompletableEmitter emitter) {
        this.emitter = emitter;
    }
}
