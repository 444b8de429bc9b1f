/*
 * Sends a batch of two log events through a Retrofit client built on the app's own network
 * component. It then inspects the request the host recorded and the body the host returned. The
 * assertions read that body as the posted batch: message, exception text, data map and subsystem
 * of each event.
 */
package com.calletro.plugin.xray.remoteprovision;

import static org.junit.Assert.assertEquals;

import com.calletro.zapp.model.APAppMetaData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.Collections;

import app.di.AppNetwork;
import app.di.DaggerApplicationComponent;
import app.logging.xray.model.Event;
import logging.remote.batch.model.LogEvent;
import okhttp3.HttpUrl;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IIPLoggerTest {

    @Test
    public void aBatchOfEventsIsPostedToTheHost() throws Exception {
        // The OkHttp client and Gson converter come from the component, so the request is encoded
        // and sent as the app's network stack does it.
        DaggerApplicationComponent component = AppNetwork.start();
        // The scalars converter is added first so that the String response stays raw text;
        // Retrofit uses the first converter that accepts a type.
        IIPLogger api = new Retrofit.Builder().baseUrl(APAppMetaData.getBaseHostUrl()).client(component.okHttpClient.get())
                .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(component.gsonConverterFactory.get())
                .build().create(IIPLogger.class);

        Response<String> response = api.logBatch(Arrays.asList(
                new LogEvent(new Event("CalletroSDK", "Net", 3, "request failed", new IllegalStateException("broken"), Collections.singletonMap("url", "x"))),
                new LogEvent(new Event("CalletroSDK", "Start", 1, "ready", null, Collections.emptyMap())))).execute();

        // The recorded request is the batch post; only the length of the api[sig] query value is
        // checked, not its content.
        HttpUrl posted = AppNetwork.lastRequest().getRequestUrl();
        assertEquals("/postBatchEvents", posted.encodedPath());
        assertEquals(32, posted.queryParameter("api[sig]").length());
        JsonArray batch = JsonParser.parseString(response.body()).getAsJsonArray();
        assertEquals(2, batch.size());
        JsonObject first = batch.get(0).getAsJsonObject();
        assertEquals("request failed", first.get("message").getAsString());
        // The exception is sent as its toString() form, class name then message.
        assertEquals("java.lang.IllegalStateException: broken", first.get("exception").getAsString());
        assertEquals("x", first.getAsJsonObject("data").get("url").getAsString());
        // Order is kept: the second event of the list is the second element of the body.
        assertEquals("Start", batch.get(1).getAsJsonObject().get("subsystem").getAsString());
    }
}
