/*
 * Supplies the base repository's SharedPreferences, one private file per name, and the name of its
 * registry.
 */
package com.calletro.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Storage repository backed by plain SharedPreferences files.
 */
open class SharedPreferencesRepository(context: Context) : SharedPreferencesRepositoryBase(context) {

    override fun getPreferences(file: String): SharedPreferences {
        // MODE_PRIVATE keeps each file to this app.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE)
    }

    override fun getRegistryName(): String {
        return "namespace_registry"
    }
}
