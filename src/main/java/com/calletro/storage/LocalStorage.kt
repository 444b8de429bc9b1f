/*
 * Process-wide facade that forwards key/value reads, writes and removals to two optional
 * repositories, a plain one and a secure one. Every call is a no-op returning null, or an empty
 * list for namespace listings, until the matching repository is supplied, so init must run before
 * any data is stored or read. Operations default to the "calletro.v2" namespace when none is
 * given.
 */
package com.calletro.storage

object LocalStorage {
    var storageRepository: StorageRepository? = null
    private var secureStorageRepository: StorageRepository? = null
    /**
     * Replaces both repositories on each call; omitting the secure one sets it to null, which
     * turns every Secure method into a no-op.
     */
    fun init(repository: StorageRepository, secureStorageRepository: StorageRepository? = null) {
        storageRepository = repository
        this.secureStorageRepository = secureStorageRepository
    }

    /**
     * JvmOverloads also generates a Java overload without namespace, so Java callers get the
     * default too.
     */
    @JvmOverloads
    fun get(key: String, namespace: String = "calletro.v2"): String? {
        return storageRepository?.get(key, namespace)
    }

    fun getNamespace(namespace: String = "calletro.v2"): Map<String, *>? {
        return storageRepository?.getNamespace(namespace)
    }

    fun getNamespaces(): List<String> {
        return storageRepository?.getNamespaces() ?: listOf()
    }

    fun getSecure(key: String, namespace: String = "calletro.v2"): String? {
        return secureStorageRepository?.get(key, namespace)
    }

    fun getSecureNamespace(namespace: String = "calletro.v2"): Map<String, *>? {
        return secureStorageRepository?.getNamespace(namespace)
    }

    fun getSecureNamespaces(): List<String> {
        return secureStorageRepository?.getNamespaces() ?: listOf()
    }

    /**
     * The Unit? result tells a forwarded call (Unit) apart from one dropped because no repository
     * is set (null).
     */
    fun remove(key: String, namespace: String = "calletro.v2"): Unit? {
        return storageRepository?.remove(key, namespace)
    }

    fun removeNamespace(namespace: String = "calletro.v2"): Unit? {
        return storageRepository?.removeNamespace(namespace)
    }

    fun removeSecure(key: String, namespace: String = "calletro.v2"): Unit? {
        return secureStorageRepository?.remove(key, namespace)
    }

    fun removeSecureNamespace(namespace: String = "calletro.v2"): Unit? {
        return secureStorageRepository?.removeNamespace(namespace)
    }

    @JvmOverloads
    fun set(key: String, value: String?, namespace: String = "calletro.v2"): Unit? {
        return storageRepository?.set(key, value, namespace)
    }

    /**
     * Bulk variant; unlike the single-key set, it doesn't accept null values.
     */
    fun set(pairs: Map<String, String>, namespace: String = "calletro.v2"): Unit? {
        return storageRepository?.set(pairs, namespace)
    }

    fun setSecure(key: String, value: String?, namespace: String = "calletro.v2"): Unit? {
        return secureStorageRepository?.set(key, value, namespace)
    }

    fun setSecure(pairs: Map<String, String>, namespace: String = "calletro.v2"): Unit? {
        return secureStorageRepository?.set(pairs, namespace)
    }
}
