/*
 * Loads localization strings, plugin configuration and the remote list of localizations in
 * parallel, then persists AppData once all three have completed. initialize is the entry point:
 * when online it subscribes loadAll on the io scheduler and logs and swallows any failure, so
 * errors never reach its caller.
 */
package com.calletro.zapp.dranenix.loader;

import android.content.Context;
import android.content.pm.PackageManager;

import com.calletro.util.APConnectivity;
import com.calletro.util.APLogger;
import com.calletro.util.AppData;
import com.calletro.util.OSUtil;
import com.calletro.zapp.model.APAppMetaData;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class DataLoader {

    public static final DataLoader INSTANCE = new DataLoader();

    public static final Completable initialize(final Context context) {
        Completable completable;
        // Connectivity is read when initialize is called, not at subscription; offline, nothing is
        // loaded and the result completes at once.
        if (!APConnectivity.isConnected(context)) {
            completable = Completable.complete();
        } else {
            // The deferred load keeps only the application context, not the context passed in.
            final Context appContext = context.getApplicationContext();
            completable = Completable.create(new CompletableOnSubscribe() {
                public final void subscribe(CompletableEmitter emitter) {
                    // InitializeErrorFilter turns every loadAll error into completion, so the
                    // outer emitter only ever receives onComplete.
                    INSTANCE.loadAll(appContext)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .onErrorComplete(InitializeErrorFilter.INSTANCE)
                            .subscribe(new CompleteEmitterAction(emitter));
                }
            });
        }
        return completable;
    }

    public final Completable loadAll(Context context) {
        // mergeArray subscribes to all three loads together and completes only after each has
        // completed; the first error ends the merge, and then the persist step does not run.
        return Completable.mergeArray(this.loadLocalizations(), this.loadPlugins(context), this.loadRemoteConfig()).doOnComplete(new PersistAppDataAction(context));
    }

    public final Completable loadPlugins(final Context context) {
        return Completable.create(new PluginsLoadSubscriber(context));
    }

    public final Completable loadRemoteConfig() {
        return Completable.fromAction(RemoteConfigLoadAction.INSTANCE);
    }

    /**
     * Fills the same four keys as APAppMetaData.build; language falls back to "en" when AppData
     * has no locale.
     */
    public final APAppMetaData createAppMetaData() {
        final APAppMetaData ret = new APAppMetaData();
        ret.setBundle_identifier(OSUtil.getBundleId());
        ret.setStore(AppData.getApplicationStore().getZappStore());
        ret.setVersion(OSUtil.getZappAppVersion());
        ret.setLanguage((AppData.getLocale() != null) ? OSUtil.reverseJavaLocale() : "en");

        return ret;
    }

    public final String buildRemoteConfigUrl() {
        try {
            final String url = APAppMetaData.buildUrl("remote_configurations", "remote_configurations.json");
            APLogger.debug("DataLoader", "remote_configurations url " + url);
            return url;
        } catch (Exception e) {
            // NameNotFoundException is not declared by buildUrl, so it is caught generically
            if (e instanceof PackageManager.NameNotFoundException) {
                throw sneakyThrow(new Throwable("Failed to build remote_configurations url", e));
            }
            // Other exceptions propagate unchanged.
            throw e;
        }
    }

    public final Completable loadLocalizations() {
        return Completable.create(LocalizationSubscriber.INSTANCE);
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
