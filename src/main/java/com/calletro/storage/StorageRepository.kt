/*
 * Contract for namespaced key-value stores: reads and removals take a key in a namespace, and set
 * takes one pair or a map of pairs.
 */
package com.calletro.storage

/**
 * Key-value storage by namespace.
 */
interface StorageRepository {
    fun get(key: String, namespace: String): String?
    fun getNamespace(namespace: String): Map<String, *>?
    fun getNamespaces(): List<String>
    fun remove(key: String, namespace: String)
    fun removeNamespace(namespace: String)
    fun set(key: String, value: String?, namespace: String)
    fun set(pairs: Map<String, String>, namespace: String)
}
