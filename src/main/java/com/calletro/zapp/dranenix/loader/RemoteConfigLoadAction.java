/*
 * Fetches the remote configuration JSON and stores the keys of its localizations object as the
 * available localizations.
 */
package com.calletro.zapp.dranenix.loader;

import com.calletro.util.APLogger;
import com.calletro.util.AppData;
import com.calletro.util.exception.APException;
import com.calletro.util.server.ConnectionManager;

import io.reactivex.functions.Action;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.Iterator;

import kotlin.sequences.SequencesKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigLoadAction implements Action {
    public final void run() throws APException.APConnectionException, JSONException {
        // A failure to build the URL propagates from here as the action's error.
        final String url = DataLoader.INSTANCE.buildRemoteConfigUrl();
        final String json = ConnectionManager.doGet(url, null);
        APLogger.getLogger().debug("DataLoader", "remote_configurations data loaded", MapsKt.mapOf(TuplesKt.to("url", url), TuplesKt.to("json", json)));
        // A missing "localizations" object or malformed JSON throws JSONException, which
        // fromAction turns into an error of loadRemoteConfig.
        JSONObject remoteConfigJson = (new JSONObject(json)).getJSONObject("localizations");

        final Iterator<String> keys = remoteConfigJson.keys();

        // Only the keys are kept: {"localizations":{"en":{},"de":{}}} stores the list en, de.
        AppData.setAvailableLocalizations(SequencesKt.toList(SequencesKt.asSequence(keys)));

    }

    public static final RemoteConfigLoadAction INSTANCE = new RemoteConfigLoadAction();
}
