/*
 * Wraps each media item in a source that waits until prepareSource to pick HLS, DASH or
 * progressive loading. At that point it opens the URI over HTTP and reads the Content-Type header,
 * or peeks at up to 256 bytes of the body when the header is missing or not one it matches. The
 * chosen factory is stored on the outer factory and given whichever DRM user agent, DRM session
 * manager, load error policy and DRM HTTP data source factory were set. It then builds the inner
 * MediaSource that later calls delegate to. Listener and release calls made before preparation are
 * queued and replayed once the inner source exists; enable, disable and
 * maybeThrowSourceInfoRefreshError do nothing before then, while createPeriod and releasePeriod
 * expect preparation to have happened.
 */
package com.calletro.quickbrickplayerplugin

import android.os.Handler

import com.calletro.util.APLogger
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.TransferListener

import com.google.android.exoplayer2.drm.DrmSessionEventListener

import java.io.IOException
import java.nio.charset.Charset

/**
 * This factory chooses the best proper MediaSourceFactory after looking at the Content-Type
 *
 * For HLS, use HlsMediaSourceFactory
 * For DASH, use DashMediaSourceFactory
 * For other types, peek the first bytes of the stream to try guess the content type,
 * falling back to ProgressiveMediaSourceFactory
 */
internal class AutoStreamFactory(private val httpDataSourceFactory: HttpDataSource.Factory) : MediaSourceFactory {

    /**
     * Assigned in each AutoMediaSource.prepareSource and read right after; every source from this
     * factory shares it, so the latest preparation overwrites it.
     */
    private lateinit var factory: MediaSourceFactory

    /**
     * Settings from the setters below; each is forwarded to the chosen factory in prepareSource
     * only when non-null, so unset ones keep that factory's defaults.
     */
    private var userAgent: String? = null
    private var drmSessionManager: DrmSessionManager? = null
    private var loadErrorHandlingPolicy: LoadErrorHandlingPolicy? = null
    private var drmHttpDataSourceFactory: HttpDataSource.Factory? = null

    /**
     * Returns this for chaining; a value set here only reaches sources prepared afterwards.
     */
    override fun setDrmHttpDataSourceFactory(drmHttpDataSourceFactory: HttpDataSource.Factory?): MediaSourceFactory = apply {
        this.drmHttpDataSourceFactory = drmHttpDataSourceFactory
    }

    /**
     * No network access happens here; format detection waits until the player calls prepareSource.
     */
    override fun createMediaSource(mediaItem: MediaItem): MediaSource = AutoMediaSource(mediaItem)

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy?): MediaSourceFactory = apply {
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy
    }

    override fun setDrmSessionManager(drmSessionManager: DrmSessionManager?): MediaSourceFactory = apply {
        this.drmSessionManager = drmSessionManager
    }

    override fun setDrmUserAgent(userAgent: String?): MediaSourceFactory = apply {
        this.userAgent = userAgent
    }

    // DASH, HLS and other (progressive) content types
    override fun getSupportedTypes() = arrayOf(C.TYPE_DASH, C.TYPE_HLS, C.TYPE_OTHER).toIntArray()

    /**
     * Inner so it can read the outer settings and assign the outer factory field.
     */
    inner class AutoMediaSource(private val mediaItem: MediaItem) : MediaSource {

        // Null until prepareSource builds it; runOrDefer uses this null check to decide between
        // queuing and running.
        private var mediaSource: MediaSource? = null
        // Blocks queued in call order, replayed and cleared in prepareSource.
        private val pendingActions = arrayListOf<() -> Unit?>()

        // Reads from the already opened probe source, so the bytes are the start of the response
        // body.
        private fun peekMediaSourceFactory(contentLength: Int, dataSource: HttpDataSource): MediaSourceFactory {
            return try {
                // read the first 256 bytes to guess the format
                val bytesToRead = if (contentLength in 0..255) contentLength else 256
                val peek = ByteArray(bytesToRead)
                dataSource.read(peek, 0, bytesToRead)
                val peekContent = String(peek, Charset.defaultCharset())
                when {
                    // Matched without regard to case, after decoding the bytes with the platform
                    // default charset.
                    peekContent.contains("#EXTM3U", ignoreCase = true) -> HlsMediaSource.Factory(httpDataSourceFactory)
                    peekContent.contains("<MPD", ignoreCase = true) -> DashMediaSource.Factory(httpDataSourceFactory)
                    else -> {
                        APLogger.error("AutoStreamFactory", "Could not determine stream format, falling back to ProgressiveMediaSource")
                        ProgressiveMediaSource.Factory(httpDataSourceFactory)
                    }
                }
            } catch (e: Exception) {
                APLogger.error("AutoStreamFactory", "Error while peeking the stream, falling back to ProgressiveMediaSource", e)
                ProgressiveMediaSource.Factory(httpDataSourceFactory)
            }
        }

        override fun getMediaItem(): MediaItem = mediaItem

        override fun addEventListener(handler: Handler, eventListener: MediaSourceEventListener) {
            // Before preparation this call is queued, and the listener is attached to the inner
            // source once it exists.
            runOrDefer {
                mediaSource?.addEventListener(handler, eventListener)
            }
        }

        override fun releaseSource(caller: MediaSource.MediaSourceCaller) {
            // If queued, this reaches the inner source ahead of that source's own prepareSource
            // call, because replay runs first.
            runOrDefer {
                mediaSource?.releaseSource(caller)
            }
        }

        override fun removeEventListener(eventListener: MediaSourceEventListener) {
            runOrDefer {
                mediaSource?.removeEventListener(eventListener)
            }
        }

        override fun addDrmEventListener(handler: Handler, eventListener: DrmSessionEventListener) {
            runOrDefer {
                mediaSource?.addDrmEventListener(handler, eventListener)
            }
        }

        override fun prepareSource(caller: MediaSource.MediaSourceCaller, mediaTransferListener: TransferListener?) {
            // A separate connection used only for probing; the inner source opens its own
            // connections to load the media.
            val dataSource = httpDataSourceFactory.createDataSource()
            try {
                // Requires the MediaItem to carry playback properties with a URI.
                val uri = mediaItem.playbackProperties!!.uri
                val dataSpec = DataSpec.Builder().setUri(uri).build()
                val contentLength = dataSource.open(dataSpec).toInt()
                val responseHeaders = dataSource.responseHeaders
                // Uses only the first value of the header, so null or an empty string leads to
                // peeking.
                val contentType = responseHeaders["Content-Type"]?.getOrNull(0)
                this@AutoStreamFactory.factory = when {
                    // fallback to peeking the stream when the Content-Type is not specified
                    contentType.isNullOrEmpty() -> {
                        APLogger.error("AutoStreamFactory", "Could not determine stream format $uri, peeking the stream")
                        peekMediaSourceFactory(contentLength, dataSource)
                    }
                    // These checks are case-sensitive, so "application/x-mpegURL" misses this
                    // branch and the format is decided by peeking instead.
                    contentType.contains("x-mpegurl", ignoreCase = false) -> HlsMediaSource.Factory(httpDataSourceFactory)
                    contentType.contains("application/vnd.apple.mpegurl", ignoreCase = false) -> HlsMediaSource.Factory(httpDataSourceFactory)
                    contentType.contains("dash+xml", ignoreCase = false) -> DashMediaSource.Factory(httpDataSourceFactory)
                    else -> {
                        APLogger.error("AutoStreamFactory", "Content-Type $contentType is not explicitly handled, peeking the stream")
                        peekMediaSourceFactory(contentLength, dataSource)
                    }
                }
            } finally {
                // Closes the probe connection even when opening or peeking throws; an exception
                // from open still propagates out of prepareSource.
                dataSource.close()
            }
            factory.let {
                userAgent?.let { userAgent -> it.setDrmUserAgent(userAgent) }
                drmSessionManager?.let { drmSessionManager -> it.setDrmSessionManager(drmSessionManager) }
                loadErrorHandlingPolicy?.let { loadErrorHandlingPolicy -> it.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy) }
                drmHttpDataSourceFactory?.let { drmHttpDataSourceFactory -> it.setDrmHttpDataSourceFactory(drmHttpDataSourceFactory) }
            }
            // mediaSource must be assigned before replay, because each queued block reads it
            // through a null-safe call.
            mediaSource = factory.createMediaSource(mediaItem)
            pendingActions.forEach { it() }
            pendingActions.clear()
            // Inner preparation runs only after the queued listeners are attached, so they receive
            // its events.
            mediaSource!!.prepareSource(caller, mediaTransferListener)
        }

        @Throws(IOException::class)
        override fun maybeThrowSourceInfoRefreshError() {
            // Before preparation there is no inner source, so no error is rethrown.
            mediaSource?.maybeThrowSourceInfoRefreshError()
        }

        override fun disable(caller: MediaSource.MediaSourceCaller) {
            mediaSource?.disable(caller)
        }

        override fun enable(caller: MediaSource.MediaSourceCaller) {
            mediaSource?.enable(caller)
        }

        override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod {
            // Requires a prior prepareSource; the player only asks for periods from a prepared
            // source.
            return mediaSource!!.createPeriod(id, allocator, startPositionUs)
        }

        override fun releasePeriod(mediaPeriod: MediaPeriod) {
            mediaSource!!.releasePeriod(mediaPeriod)
        }

        // Runs the block at once after preparation, so calls made after prepareSource are never
        // queued.
        private fun runOrDefer(block: () -> Unit?) {
            if (mediaSource == null) {
                pendingActions.add(block)
            } else {
                block()
            }
        }

    }

    companion object
}
