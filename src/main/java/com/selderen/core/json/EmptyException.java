/*
 * Exception whose JsonResp comes from JsonResp.empty(), or from empty(message) when a message is
 * passed, and is installed with setJsonResp. This is the class mapped at key 2 in
 * JsonExceptionHandling.
 */
package com.selderen.core.json;

public class EmptyException extends JsonException {
    private static final long serialVersionUID = 1L;
    public EmptyException() {
        setJsonResp(new JsonResp().empty());
    }
    public EmptyException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
        setJsonResp(new JsonResp().empty(message));
    }
    public EmptyException(String message, Throwable cause) {
        super(message, cause);
        setJsonResp(new JsonResp().empty(message));
    }
    public EmptyException(String message) {
        super(message);
        setJsonResp(new JsonResp().empty(message));
    }
    /**
     * Sets no JsonResp, so the response stays whatever JsonException leaves.
     */
    public EmptyException(Throwable cause) {
        super(cause);
    }
}
