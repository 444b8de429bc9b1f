/*
 * Adapts a CompletableEmitter into an Action whose run completes that emitter, so a subscription
 * can signal its end.
 */
package com.calletro.zapp.dranenix.loader;

import io.reactivex.CompletableEmitter;
import io.reactivex.functions.Action;

public final class CompleteEmitterAction implements Action {
    public final CompletableEmitter emitter;

    public final void run() {
        this.emitter.onComplete();
    }

    public CompleteEmitterAction(CompletableEmitter emitter) {
        this.emitter = emitter;
    }
}
