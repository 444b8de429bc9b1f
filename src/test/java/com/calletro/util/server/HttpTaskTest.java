/*
 * Runs HttpTask and ConnectionManager against the test network started by AppNetwork. Every HTTP
 * verb, with and without headers and bodies, must reach the host; AppNetwork.lastRequest shows
 * what was sent. A missing file must be retried and delivered to the listener as its status. The
 * listener records its callbacks in order, and the run helper returns whatever followed "start".
 */
package com.calletro.util.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calletro.util.asynctask.AsyncTaskListener;
import com.calletro.util.exception.APException;
import com.calletro.zapp.model.APAppMetaData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.di.AppNetwork;
import host.cdn.CdnStandIn;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class HttpTaskTest {

    /**
     * Receives "start", then either the result string or the exception, in callback order.
     */
    private final List<Object> calls = new ArrayList<>();
    private final AsyncTaskListener<String> listener = new AsyncTaskListener<String>() {
        public void onTaskStart() {
            calls.add("start");
        }

        public void onTaskComplete(String result) {
            calls.add(result);
        }

        public void handleException(Exception e) {
            calls.add(e);
        }
    };
    /**
     * A TreeMap sorts the keys, so the form body is always "id=7&name=clip".
     */
    private final Map<String, String> params = new TreeMap<>();
    private final Map<String, String> headers = Collections.singletonMap("X-Client", "app");
    private String items;

    @Before
    public void setUp() throws Exception {
        AppNetwork.start();
        // Background work of the async task runs at once on the calling thread. Its results are
        // still posted to the main looper, which run idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        params.put("id", "7");
        params.put("name", "clip");
        // Built after AppNetwork.start, since the host base URL comes from the started network.
        items = ServerUtil.getHostBaseUrl() + "/items";
    }

    /**
     * Executes a task, delivers its queued callbacks, and returns the second recorded entry, which
     * is the result or the exception.
     */
    private Object run(HttpTask task) {
        calls.clear();
        task.execute();
        // Without idling the main looper, onTaskComplete or handleException would not have run
        // yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("start", calls.get(0));
        return calls.get(1);
    }

    @Test
    public void getPostPutPatchAndDeleteReachTheHost() throws Exception {
        assertEquals("{\"ok_btn\": \"OK\", \"general_error\": \"Something went wrong\"}\n",
                run(new HttpTask(APAppMetaData.buildUrl("localizations", "en.json"), listener)));
        // The synchronous ConnectionManager path returns the same body.
        assertEquals("{\"ok_btn\": \"OK\", \"general_error\": \"Something went wrong\"}\n",
                ConnectionManager.doGet(APAppMetaData.buildUrl("localizations", "en.json"), null));

        // The host answers a write with the body it received, so the result shows the form
        // encoding.
        assertEquals("id=7&name=clip", run(new HttpTask(items, HttpTask.ActionType.POST, null, ServerUtil.EncodingFormat.Default, params, listener)));
        assertEquals("{\"id\":7}", run(new HttpTask(items, HttpTask.ActionType.POST, headers, "{\"id\":7}", ServerUtil.EncodingFormat.Default, listener)));
        RecordedRequest post = AppNetwork.lastRequest();
        assertEquals("app", post.getHeader("X-Client"));
        // A string body is sent as JSON, and startsWith allows a charset suffix.
        assertTrue(post.getHeader("Content-Type").startsWith("application/json"));

        assertEquals("id=7&name=clip", run(new HttpTask(items, HttpTask.ActionType.PUT, headers, ServerUtil.EncodingFormat.Default, params, listener)));
        assertEquals("PUT", AppNetwork.lastRequest().getMethod());
        assertEquals("{\"id\":8}", run(new HttpTask(items, HttpTask.ActionType.PATCH, headers, "{\"id\":8}", ServerUtil.EncodingFormat.Default, listener)));
        assertEquals("PATCH", AppNetwork.lastRequest().getMethod());

        // DELETE takes its parameters from the URL query. Here the host answers "true".
        assertEquals("true", run(new HttpTask(items + "?id=7", HttpTask.ActionType.DELETE, headers, ServerUtil.EncodingFormat.Default, null, listener)));
        RecordedRequest delete = AppNetwork.lastRequest();
        assertEquals("DELETE", delete.getMethod());
        assertEquals("7", delete.getRequestUrl().queryParameter("id"));
        assertEquals("app", delete.getHeader("X-Client"));
    }

    @Test
    public void aBodyWithoutHeadersAndHeadersWithoutABodyAreBothSent() throws Exception {
        // Null headers must not stop a raw body from being sent.
        assertEquals("{\"id\":9}", run(new HttpTask(items, HttpTask.ActionType.POST, null, "{\"id\":9}", ServerUtil.EncodingFormat.Default, listener)));
        assertEquals("{\"id\":9}", run(new HttpTask(items, HttpTask.ActionType.PUT, null, "{\"id\":9}", ServerUtil.EncodingFormat.Default, listener)));
        assertEquals("{\"id\":9}", run(new HttpTask(items, HttpTask.ActionType.PATCH, null, "{\"id\":9}", ServerUtil.EncodingFormat.Default, listener)));
        // Form params with headers on PATCH send both the body and the header.
        assertEquals("id=7&name=clip", run(new HttpTask(items, HttpTask.ActionType.PATCH, headers, ServerUtil.EncodingFormat.Default, params, listener)));
        assertEquals("app", AppNetwork.lastRequest().getHeader("X-Client"));
    }

    @Test
    public void aMissingFileIsRetriedAndArrivesAsItsStatus() throws Exception {
        // The count before the task is subtracted, so requests from earlier tests don't count.
        int before = CdnStandIn.server.getRequestCount();
        // The 404 reaches handleException as an APConnectionException.
        APException.APConnectionException error = (APException.APConnectionException)
                run(new HttpTask(APAppMetaData.buildUrl("localizations", "xx.json"), listener));
        assertEquals(404, error.getStatusCode());
        // One first attempt plus OKHttpRequestInterceptor's retries. If MAX_RETRY_COUNT were 2,
        // three requests would arrive.
        assertEquals(1 + OKHttpRequestInterceptor.MAX_RETRY_COUNT, CdnStandIn.server.getRequestCount() - before);
    }
}
