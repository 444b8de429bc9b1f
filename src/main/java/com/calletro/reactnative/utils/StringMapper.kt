package com.calletro.reactnative.utils

/**
 * Gives a configuration value, which the plugin list keeps as text, the type it reads as:
 * "true" and "false" a Boolean, a whole number an Int, another number a Double, else the text.
 */
object StringMapper {
    fun getRealTypeFromString(value: String?): Any? = when (value) {
        "true", "false" -> value.toBoolean()
        else -> value?.toIntOrNull() ?: value?.toDoubleOrNull() ?: value
    }
}
