package com.calletro.quickbrickplayerplugin.helper

/**
 * Reads a playable item (an entry) as JavaScript sends it: `content` holds its `src` and MIME
 * `type`, `media_group` its images (groups of `type` "image" with `media_item`s that have a `src`).
 */
object EntryHelpers {

    // The first image's url, or null when the entry has none.
    @JvmStatic
    fun extractCoverImage(entry: Map<*, *>): String? =
        (entry["media_group"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().filter { it["type"] == "image" }
            .flatMap { (it["media_item"] as? List<*>).orEmpty() }
            .firstNotNullOfOrNull { (it as? Map<*, *>)?.get("src") as? String }

    fun isAudioOnly(entry: Map<*, *>) = ((entry["content"] as? Map<*, *>)?.get("type") as? String)?.startsWith("audio/") == true
}
