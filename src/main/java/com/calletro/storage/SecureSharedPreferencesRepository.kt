/*
 * Specialises the shared-preferences repository so that every namespace file and the registry are
 * opened as EncryptedSharedPreferences, with keys encrypted by AES256_SIV and values by AES256_GCM
 * under one lazily built master key. File and registry names get a secure_ prefix so they stay
 * apart from the files of the base naming.
 */
package com.calletro.storage

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.calletro.util.APLogger

/**
 * Storage repository backed by EncryptedSharedPreferences, using an AES256_GCM master key.
 */
open class SecureSharedPreferencesRepository(context: Context) :
    SharedPreferencesRepositoryBase(context) {
    companion object {
        const val TAG = "SecureSharedPreferencesRepository"
    }

    init {
        // This only logs a warning; construction continues on older API levels.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            APLogger.warn(
                TAG,
                "$TAG used on device with API level below 21, this is not officially supported."
            )
        }
    }

    /**
     * Built on the first getPreferences call and reused for every file; TAG is the key alias, so
     * all instances share one key.
     */
    private val masterKeyAlias: MasterKey by lazy {
        val builder = MasterKey.Builder(context, TAG)
        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        builder.build()
    }

    override fun getFileName(namespace: String): String {
        return "secure_" + super.getFileName(namespace)
    }

    /**
     * Creates a new encrypted wrapper per call; the base class caches results per namespace, so
     * repeated access to one namespace doesn't reopen it.
     */
    override fun getPreferences(file: String): SharedPreferences {
        return EncryptedSharedPreferences.create(
            context,
            file,
            masterKeyAlias,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    override fun getRegistryName(): String {
        return "secure_namespace_registry"
    }
}
