/*
 * Bridges an RxJava 1 localization load to a Completable: each subscription builds a loader from
 * fresh app metadata, and success or failure goes to that subscription's emitter.
 */
package com.calletro.zapp.dranenix.loader;

import app.data.localization.loader.LocalizationLoader;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class LocalizationSubscriber implements CompletableOnSubscribe {
    public final void subscribe(CompletableEmitter emitter) {
        (new LocalizationLoader(DataLoader.INSTANCE.createAppMetaData())).load().onErrorReturn(new LocalizationErrorHandler(emitter)).subscribe(new LocalizationResultConsumer(emitter));
    }

    public static final LocalizationSubscriber INSTANCE = new LocalizationSubscriber();
}
