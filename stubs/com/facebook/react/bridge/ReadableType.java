// Stand-in for React Native's ReadableType (the host isn't available on a JVM): the kinds of value a map or array holds.
package com.facebook.react.bridge;

public enum ReadableType {
    Null,
    Boolean,
    Number,
    String,
    Map,
    Array
}
