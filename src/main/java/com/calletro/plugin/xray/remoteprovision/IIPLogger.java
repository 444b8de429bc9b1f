/*
 * Retrofit service contract that sends a list of log events as a single POST body to
 * postBatchEvents.
 */
package com.calletro.plugin.xray.remoteprovision;

import java.util.List;

import logging.remote.batch.model.LogEvent;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IIPLogger {
    @POST("postBatchEvents")
    Call<String> logBatch(@Body List<LogEvent> models);

}
