// Stand-in for React Native's ReadableMapKeySetIterator (the host isn't available on a JVM): walks a map's keys.
package com.facebook.react.bridge;

public interface ReadableMapKeySetIterator {
    boolean hasNextKey();

    String nextKey();
}
