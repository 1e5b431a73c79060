/*
 * Unchecked IllegalArgumentException subtype that carries only a message.
 */
package com.selderen.core.exception;

public class AdminIllegalArgumentException extends IllegalArgumentException {
    private static final long serialVersionUID = 1L;
    public AdminIllegalArgumentException(String msg) {
        super(msg);
    }
}
