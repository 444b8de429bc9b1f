package app.player

import java.io.IOException

/**
 * Counts what holds it: each view between retain and release, and the player service while it
 * runs. onCleared runs when the last of them lets go.
 */
open class ClearableHolder {

    private var holders = 0

    @Synchronized
    fun retain() {
        holders++
    }

    @Synchronized
    fun release() {
        if (--holders == 0) onCleared()
    }

    fun onServiceStarted() = retain()

    fun onServiceStopped() = release()

    @Throws(IOException::class)
    open fun onCleared() {
    }
}
