package com.calletro.zapp.dranenix.loader;

import i.b.CompletableEmitter;
import i.b.n.Action;

public final class CompleteEmitterAction implements Action {
    public final CompletableEmitter emitter;

    /**
     * Completes the wrapped emitter when run.
     */
    public final void run() {
        this.emitter.onComplete();
    }

    public CompleteEmitterAction(CompletableEmitter emitter) {
        this.emitter = emitter;
    }
}
