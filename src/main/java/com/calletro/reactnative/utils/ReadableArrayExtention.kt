package com.calletro.reactnative.utils

import com.facebook.react.bridge.ReadableArray

/**
 * The strings of an array JavaScript passed.
 */
fun ReadableArray.toList(): List<String> = (0 until size()).map { getString(it) }
