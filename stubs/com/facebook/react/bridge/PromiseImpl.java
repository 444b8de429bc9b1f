// Stand-in for React Native's PromiseImpl (the host isn't available on a JVM): records how often and how it was settled.
package com.facebook.react.bridge;

public class PromiseImpl implements Promise {
    public int settled;
    public Object value;
    public String code;
    public String message;
    public Throwable throwable;

    @Override
    public void resolve(Object value) {
        settled++;
        this.value = value;
    }

    @Override
    public void reject(String code, String message) {
        reject(code, message, null);
    }

    @Override
    public void reject(String code, String message, Throwable throwable) {
        settled++;
        this.code = code;
        this.message = message;
        this.throwable = throwable;
    }
}
