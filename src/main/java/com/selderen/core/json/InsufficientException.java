/*
 * Unchecked exception that carries an unsuccessful JsonResp with the INSUFFICIENT code. Each
 * constructor apart from the cause-only one builds that response, sets the message or the enum's
 * default message, optionally adds data, and hands the response to setJsonResp.
 */
package com.selderen.core.json;

public class InsufficientException extends JsonException {

    public InsufficientException(){
        JsonResp jsonResp = new JsonResp<>(JsonCodeEnum.INSUFFICIENT);
        jsonResp.setSuccess(false);
        jsonResp.setMsg(JsonCodeEnum.INSUFFICIENT.getMessage());
        setJsonResp(jsonResp);
    }

    public InsufficientException(String message, Throwable cause, boolean enableSuppression,boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
        JsonResp jsonResp = new JsonResp<>(JsonCodeEnum.INSUFFICIENT);
        jsonResp.setSuccess(false);
        // The substitution happens after super(message), so getMessage() keeps the caller's value.
        // For example, a null argument gives getMessage() null, but the response text is
        // INSUFFICIENT's message.
        if (message == null) {
            message = JsonCodeEnum.INSUFFICIENT.getMessage();
        }
        jsonResp.setMsg(message);
        setJsonResp(jsonResp);
    }

    public InsufficientException(String message, Throwable cause) {
        super(message, cause);
        JsonResp jsonResp = new JsonResp<>(JsonCodeEnum.INSUFFICIENT);
        jsonResp.setSuccess(false);
        if (message == null) {
            message = JsonCodeEnum.INSUFFICIENT.getMessage();
        }
        jsonResp.setMsg(message);
        setJsonResp(jsonResp);
    }

    public InsufficientException(String message) {
        super(message);
        JsonResp jsonResp = new JsonResp<>(JsonCodeEnum.INSUFFICIENT);
        jsonResp.setSuccess(false);
        if (message == null) {
            message = JsonCodeEnum.INSUFFICIENT.getMessage();
        }
        jsonResp.setMsg(message);
        setJsonResp(jsonResp);
    }
    /**
     * The data-taking form stores the payload exactly as passed, including null.
     */
    public <D> InsufficientException(String message,D data) {
        super(message);
        JsonResp jsonResp = new JsonResp<>(JsonCodeEnum.INSUFFICIENT);
        jsonResp.setSuccess(false);
        if (message == null) {
            message = JsonCodeEnum.INSUFFICIENT.getMessage();
        }
        jsonResp.setMsg(message);
        jsonResp.setData(data);
        setJsonResp(jsonResp);
    }

    /**
     * Builds no JsonResp, so the response is whatever JsonException's cause constructor provides.
     */
    public InsufficientException(Throwable cause) {
        super(cause);
    }

}
