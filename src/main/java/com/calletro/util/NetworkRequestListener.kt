/*
 * Times each OkHttp call through chain.proceed and records its method, URL, headers with
 * credential headers masked, and status or failure in a log entry. The entry is written in
 * finally, so it is logged whether the call returns or throws. Successful or cancelled calls are
 * logged at debug level, and all other outcomes at error level, including non-2xx responses.
 */
package com.calletro.util

import androidx.annotation.Keep

import com.calletro.util.logging.IAPLogger

import java.io.IOException

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

// Logs every request passing through the chain, with its outcome and duration
class NetworkRequestListener(val TAG: String) : Interceptor {

    /**
     * intercept never sets body, so every logged entry carries the "<not logged>" placeholder.
     */
    @Keep
    data class HttpRequestLogEntry(
            val method: String,
            val url: HttpUrl,
            val headers: Map<String, List<String>>? = null,
            val body: String? = "<not logged>",
            var isSuccessful: Boolean = false,
            var resultCode: Int? = null,
            var exception: Exception? = null,
            var isCancelled: Boolean = false,
            var time: Long = 0
    )

    private fun redactHeaders(headers: Map<String, List<String>>): Map<String, List<String>> {
        val redacted = listOf("Authorization", "Proxy-Authorization", "Cookie", "Set-Cookie")
        /**
         * Names match ignoring case, and each value is replaced, so two Cookie values become two
         * "<redacted>" entries.
         */
        return headers.mapValues { (name, values) ->
            if (redacted.any { it.equals(name, ignoreCase = true) }) values.map { "<redacted>" } else values
        }
    }

    /**
     * Null fields are left out rather than stored as null, so a call that throws before any
     * response has no resultCode key.
     */
    private fun getData(entry: HttpRequestLogEntry): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("url", entry.url.toString())
            put("time", entry.time)
            entry.headers?.let { put("headers", it) }
            entry.body?.let { put("body", it) }
            entry.resultCode?.let { put("resultCode", it) }
        }
    }

    private fun logEntry(logger: IAPLogger, entry: HttpRequestLogEntry) {
        // A 404 reads "GET <url>: 404 in 120 ms". A failure with no response reads "<no_result> "
        // followed by the exception.
        val msg = "${entry.method} ${entry.url}: ${when {
            entry.isCancelled -> "Cancelled "
            else -> "${entry.resultCode ?: "<no_result>"} "
        }}${entry.exception ?: ""} in ${entry.time} ms"
        val data = getData(entry)
        when {
            // A 500 response has no exception, so it goes to error with a null exception.
            entry.isSuccessful || entry.isCancelled -> logger.debug(TAG, msg, data)
            else -> logger.error(TAG, msg, entry.exception, data)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var reqEntry =
                HttpRequestLogEntry(request.method(), request.url(), redactHeaders(request.headers().toMultimap()))

        val start = System.currentTimeMillis()
        var response: Response
        try {
            response = chain.proceed(request)
            reqEntry.resultCode = response.code()
            reqEntry.isSuccessful = response.isSuccessful
        } catch (e: Exception) {
            // OkHttp reports a cancelled call as an IOException with message "Canceled"
            if (e is IOException && "Canceled" == e.message) {
                reqEntry.isCancelled = true
            } else {
                reqEntry.exception = e
            }
            // The exception is rethrown after being recorded, so the caller still sees the
            // failure.
            throw e
        } finally {
            // Computed in finally so thrown and cancelled calls are timed too.
            reqEntry.time = System.currentTimeMillis() - start
            logEntry(APLogger.getLogger(), reqEntry)
        }
        return response
    }
}
