/*
 * Callbacks for a background task: when it starts, the result it produces, or the exception it
 * failed with.
 */
package com.calletro.util.asynctask;

public interface AsyncTaskListener<T> {

    void onTaskStart();

    void onTaskComplete(T result);

    void handleException(Exception e);
}
