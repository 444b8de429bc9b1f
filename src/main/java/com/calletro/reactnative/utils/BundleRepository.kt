package com.calletro.reactnative.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.calletro.util.HashUtil
import java.io.File
import java.io.IOException

/**
 * Keeps each React Native bundle in a file named after its URL, downloaded the first time it is
 * asked for. Both callbacks arrive on the main thread.
 */
class BundleRepository(private val context: Context) {

    fun getExistingReactNativeBundlePathAsync(url: String, onPath: (String?) -> Unit, onError: (Exception) -> Unit) {
        val file = File(context.filesDir, "bundles/" + HashUtil.md5(url) + ".bundle")
        if (file.exists()) {
            Handler(Looper.getMainLooper()).post { onPath(file.path) }
            return
        }
        queue.add(BundleRepositoryKt.request(url, { bundle ->
            try {
                file.parentFile.mkdirs()
                file.writeText(bundle)
                onPath(file.path)
            } catch (e: IOException) {
                onError(e)
            }
        }, onError))
    }

    companion object {
        // Without a cache of its own: the bundles are kept in their files.
        private val queue by lazy { RequestQueue(NoCache(), BasicNetwork(HurlStack())).apply { start() } }
    }
}
