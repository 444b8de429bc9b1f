package com.calletro.util.exception;

import android.util.Log;

/**
 * Base exception which logs its root cause when created.
 */
public class APException extends Exception {

    /**
     * This field is shared by all instances. Each constructor overwrites it with the simple name
     * of the class being built, such as APConnectionException.
     */
    public static String TAG;

    /**
     * Exception constructor which accepts exception root cause.
     *
     * @param exception Exception root cause.
     */
    public APException(Throwable exception) {
        // The cause is also kept in rootCause, so getCause and getRootCause return the same
        // object.
        super(exception);
        this.rootCause = exception;

        TAG = this.getClass().getSimpleName();

        // Logging happens at construction, so every created exception is logged even if it is
        // later caught and ignored. With a null cause, type stays null.
        if (exception != null) {
            type = exception.getClass().getSimpleName();
            Log.e(TAG, "Exception " + exception.getClass().getSimpleName() + " " + exception.getMessage());
        } else
            Log.e(TAG, "Exception " + null);
    }

    /**
     * Root cause exception class name.
     */
    public String type;

    /**
     * Exception root cause.
     */
    public Throwable rootCause;

    /**
     * Returns exception root cause.
     *
     * @return Returns exception root cause.
     */
    public Throwable getRootCause() {
        return rootCause;
    }

    /**
     * Class used to represent connection exceptions.
     */
    public static class APConnectionException extends APException {
        /**
         * Constant represents 999 response status code.
         */
        public static final int TIMEOUT_CODE = 999;

        /**
         * Response status code.
         */
        public int statusCode = -1;

        /**
         * Class constructor.
         *
         * @param exception Exception root cause.
         */
        public APConnectionException(Throwable exception) {
            // statusCode stays -1 here, meaning no status was given.
            super(exception);
        }

        /**
         * Class constructor.
         *
         * @param statusCode Response Status code.
         */
        public APConnectionException(int statusCode) {
            // The cause is a synthetic Exception. For 404 its message reads "returned status code
            // 404" and type becomes "Exception".
            super(new Exception("returned status code " + statusCode));
            this.statusCode = statusCode;
        }

        /**
         * Class constructor.
         *
         * @param exception  Exception root cause.
         * @param statusCode Response Status code.
         */
        public APConnectionException(Throwable exception, int statusCode) {
            super(exception);
            this.statusCode = statusCode;
        }

        /**
         * Returns exception status code.
         *
         * @return The actual status code.
         */
        public int getStatusCode() {
            return statusCode;
        }
    }

    /**
     * Class used to represent json parsing exceptions.
     */
    public static class APJsonParseException extends APException {
        public APJsonParseException(Throwable exception) {
            super(exception);
        }
    }

    /**
     * Class used to represent twitter exceptions.
     */
    public static class APTwitterException extends APException {
        public APTwitterException(Throwable exception) {
            super(exception);
        }
    }

}
