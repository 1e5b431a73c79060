/*
 * Checked exception with no behaviour of its own; each constructor passes its message, cause and
 * trace settings straight to Exception.
 */
package com.selderen.core.mybatis.exception;

public class NotPrimaryKeyException extends Exception {
    public NotPrimaryKeyException() {
    }

    public NotPrimaryKeyException(String message) {
        super(message);
    }

    public NotPrimaryKeyException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotPrimaryKeyException(Throwable cause) {
        super(cause);
    }

    /**
     * Protected, so only subclasses can turn off suppression or stack-trace capture.
     */
    protected NotPrimaryKeyException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
