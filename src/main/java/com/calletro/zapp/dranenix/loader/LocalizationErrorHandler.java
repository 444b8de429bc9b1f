package com.calletro.zapp.dranenix.loader;

import com.calletro.util.APLogger;

import i.b.CompletableEmitter;

import p.m.m_2;

public final class LocalizationErrorHandler<T, R> implements m_2<Throwable, Void> {
    /**
     * Logs the failure before handing it to the emitter. It always returns null, the only value
     * Void allows.
     */
    @Override
    public Void a(Throwable throwable) {
        APLogger.error("DataLoader", "loadLocalization failed", throwable);
        this.emitter.a(throwable);
        return null;
    }

    public final CompletableEmitter emitter;

    public LocalizationErrorHandler(CompletableEmitter emitter) {
        this.emitter = emitter;
    }
}
