package com.calletro.zapp.dranenix.loader;

import app.data.localization.loader.LocalizationLoader;

import i.b.CompletableEmitter;
import i.b.CompletableOnSubscribe;

public final class LocalizationSubscriber implements CompletableOnSubscribe {
    /**
     * Builds fresh metadata on each subscription so the request uses the current language. Both
     * handlers share this one emitter.
     */
    public final void subscribe(CompletableEmitter emitter) {
        (new LocalizationLoader(DataLoader.INSTANCE.createAppMetaData())).load().a(new LocalizationErrorHandler(emitter)).a(new LocalizationResultConsumer(emitter));
    }

    public static final LocalizationSubscriber INSTANCE = new LocalizationSubscriber();
}
