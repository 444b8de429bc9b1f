/*
 * Assembles the shared parameter map attached to analytics events. App version, build number,
 * bundle id and SDK versions are resolved once on first use, while the uuid and layout id are read
 * again on each call and merged in.
 */
package com.calletro.analytics

import com.calletro.identityservice.UUIDUtil
import com.calletro.session.SessionStorage
import com.calletro.util.AppContext
import com.calletro.util.AppData
import com.calletro.util.OSUtil

object Utility {

    const val LAYOUT_ID_KEY = "layout_id"

    const val UUID_KEY = "uuid"
    const val VERSION_KEY = "version"
    const val BUILD_NUMBER_KEY = "build_number"
    const val BUNDLE_ID_KEY = "bundle_id"
    const val SDK_VERSION_KEY = "sdk_version"
    const val DRANENIX_VERSION_KEY = "dranenix_version"

    /**
     * Computed on first access and cached for the object's lifetime, so later changes to these
     * sources are not picked up.
     */
    private val constantKeys: Map<String, String> by lazy {
        mapOf(
                Pair(VERSION_KEY, OSUtil.getZappAppVersion()),
                Pair(BUILD_NUMBER_KEY, OSUtil.getAppVersionCode(AppContext.get()).toString()),
                Pair(BUNDLE_ID_KEY, OSUtil.getBundleId()),
                Pair(SDK_VERSION_KEY, AppData.getProperty("ZappSdkVersion")),
                Pair(DRANENIX_VERSION_KEY, AppData.getProperty("quick_brick_version"))
        )
    }

    @JvmStatic
    fun getGeneralParameters(): Map<String, String> {
        // plus builds a new map; on a key clash the added entries win, and the cached map stays
        // unchanged.
        return constantKeys.plus(
                mapOf(
                        UUID_KEY to UUIDUtil.getUUID(),
                        LAYOUT_ID_KEY to layoutId
                )
        )
    }

    // Session value takes precedence over the app's configured id
    private val layoutId: String
        get() = SessionStorage.get("rivers_configuration_id")
                ?: AppData.getProperty("riversConfigurationId")

}
