/*
 * Exception whose JsonResp comes from JsonResp.login(), or from login(message) when a message is
 * given. It is the class mapped at key 3 in JsonExceptionHandling.
 */
package com.selderen.core.json;

public class LoginExpiredException extends JsonException {
    private static final long serialVersionUID = 1L;
    public LoginExpiredException() {
        setJsonResp(new JsonResp().login());
    }
    public LoginExpiredException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
        setJsonResp(new JsonResp().login(message));
    }
    public LoginExpiredException(String message, Throwable cause) {
        super(message, cause);
        setJsonResp(new JsonResp().login(message));
    }
    public LoginExpiredException(String message) {
        super(message);
        setJsonResp(new JsonResp().login(message));
    }
    /**
     * Sets no JsonResp, so the response stays as JsonException's cause constructor leaves it.
     */
    public LoginExpiredException(Throwable cause) {
        super(cause);
    }
}
