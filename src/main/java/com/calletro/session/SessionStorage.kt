package com.calletro.session

import org.json.JSONObject

/**
 * Key-value storage kept in memory for the life of the process, by namespace.
 */
object SessionStorage {
    private const val DEFAULT_NAMESPACE = "calletro.v2"
    private val namespaces = HashMap<String, HashMap<String, String>>()

    @JvmOverloads
    fun set(key: String, value: String, namespace: String = DEFAULT_NAMESPACE) {
        synchronized(namespaces) { namespaces.getOrPut(namespace) { HashMap() }[key] = value }
    }

    @JvmOverloads
    fun get(key: String, namespace: String = DEFAULT_NAMESPACE): String? {
        synchronized(namespaces) { return namespaces[namespace]?.get(key) }
    }

    /**
     * The namespace's entries as a JSON object's text, or an empty string when it holds none.
     */
    @JvmOverloads
    fun getAll(namespace: String = DEFAULT_NAMESPACE): String {
        synchronized(namespaces) { return namespaces[namespace]?.let { JSONObject(it).toString() } ?: "" }
    }
}
