/*
 * Implements StorageRepository over Android SharedPreferences, with one preferences file per
 * namespace, named by HashUtil.md5 of the namespace, plus a registry file mapping namespace names
 * to file names. Subclasses choose how files are opened and what the registry is called. Opened
 * files are cached in an in-memory map guarded by its own lock. A file counts as an existing
 * namespace only once it holds the .namespace marker entry, which getOrCreateNamespace writes on
 * first use. Every write goes through apply, so disk writes are asynchronous.
 */
package com.calletro.storage

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import com.calletro.util.HashUtil

abstract class SharedPreferencesRepositoryBase(val context: Context) : StorageRepository {
    companion object {
        const val NAMESPACE_NAME_TAG = ".namespace"
        const val TAG = "SharedPreferencesRepositoryBase"
    }

    private val namespaces: HashMap<String, SharedPreferences> = hashMapOf()
    /**
     * Read-only lookup: it opens the file to check for the marker but caches it only if the marker
     * is present, so an unknown namespace returns null without being created.
     */
    private fun getExistingNamespace(namespace: String): SharedPreferences? {
        synchronized(namespaces) {
            return namespaces[namespace] ?: run {
                val fileName = getFileName(namespace)
                val preferences = getPreferences(fileName)
                if (!preferences.contains(NAMESPACE_NAME_TAG)) return null
                return namespaces.getOrPut(namespace) { preferences }
            }
        }
    }

    /**
     * Reading a missing namespace creates it, writing the marker and a registry entry as side
     * effects.
     */
    override fun get(key: String, namespace: String): String? {
        val preferences = getOrCreateNamespace(namespace)
        return preferences.getString(key, null)
    }

    open fun getFileName(namespace: String): String {
        return HashUtil.md5(namespace)
    }

    override fun getNamespace(namespace: String): Map<String, *>? {
        return getExistingNamespace(namespace)?.run { all }
    }

    /**
     * Lists only namespaces cached by this instance, not those recorded in the registry by earlier
     * runs.
     */
    override fun getNamespaces(): List<String> {
        synchronized(namespaces) {
            return namespaces.keys.toList()
        }
    }

    /**
     * The lock makes the check-then-create step atomic across threads, so each namespace gets one
     * cached instance and one marker write.
     */
    fun getOrCreateNamespace(namespace: String): SharedPreferences {
        synchronized(namespaces) {
            return namespaces[namespace] ?: run {
                val fileName = getFileName(namespace)
                val preferences = getPreferences(fileName)
                if (!preferences.contains(NAMESPACE_NAME_TAG)) {
                    preferences.edit().putString(NAMESPACE_NAME_TAG, namespace).apply()
                    registry.edit().putString(namespace, fileName).apply()
                }
                return namespaces.getOrPut(namespace) { preferences }
            }
        }
    }

    /**
     * Lazy, so subclass overrides of getRegistryName and getPreferences aren't called during base
     * construction.
     */
    private val registry: SharedPreferences by lazy {
        getPreferences(getRegistryName())
    }

    abstract fun getPreferences(file: String): SharedPreferences
    abstract fun getRegistryName(): String
    override fun remove(key: String, namespace: String) {
        val preferences = getOrCreateNamespace(namespace)
        preferences.edit().remove(key).apply()
    }

    override fun removeNamespace(namespace: String) {
        synchronized(namespaces) {
            // Dropping the cache entry first means the next access reopens the file; if the file
            // was only cleared, the missing marker makes it a fresh namespace again.
            namespaces.remove(namespace)
            registry.edit().remove(namespace).apply()
            val fileName = getFileName(namespace)

            // deleteSharedPreferences is only available from API 24, so older devices just clear the file
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                val preferences = getPreferences(fileName)
                if (preferences.contains(NAMESPACE_NAME_TAG)) {
                    preferences.edit().clear().apply()
                }
            } else {
                context.deleteSharedPreferences(fileName)
            }
        }
    }

    override fun set(key: String, value: String?, namespace: String) {
        val preferences = getOrCreateNamespace(namespace)
        preferences.edit().putString(key, value).apply()
    }

    /**
     * One editor collects all pairs into a single apply; an empty map still creates the namespace.
     */
    override fun set(pairs: Map<String, String>, namespace: String) {
        val preferences = getOrCreateNamespace(namespace)
        val editor = preferences.edit()
        for ((key, value) in pairs) {
            editor.putString(key, value)
        }
        editor.apply()
    }
}
