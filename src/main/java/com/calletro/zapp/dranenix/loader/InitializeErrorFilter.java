/*
 * Predicate for onErrorComplete that logs each error and returns true, so every failure of the
 * load becomes normal completion.
 */
package com.calletro.zapp.dranenix.loader;

import com.calletro.util.APLogger;

import io.reactivex.functions.Predicate;

public final class InitializeErrorFilter<T> implements Predicate<Throwable> {
    public final boolean test(Throwable throwable) {
        APLogger.error("DataLoader", "DataLoader initialize error", throwable);
        return true;
    }

    public static final InitializeErrorFilter INSTANCE = new InitializeErrorFilter();
}
