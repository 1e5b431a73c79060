/*
 * Unchecked exception that carries an unsuccessful JsonResp with the NOT_AUTHORIZATION code. Every
 * constructor except the cause-only one builds that response and passes it to JsonException
 * through setJsonResp. A given message becomes the response text, falling back to the enum's
 * message when it is null. The data-taking form also attaches a payload.
 */
package com.selderen.core.json;

public class AuthorizationException  extends JsonException {

    public AuthorizationException(){
        JsonResp jsonResp = new JsonResp<>(JsonCodeEnum.NOT_AUTHORIZATION);
        jsonResp.setSuccess(false);
        jsonResp.setMsg(JsonCodeEnum.NOT_AUTHORIZATION.getMessage());
        setJsonResp(jsonResp);
    }

    public AuthorizationException(String message, Throwable cause, boolean enableSuppression,boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
        JsonResp jsonResp = new JsonResp<>(JsonCodeEnum.NOT_AUTHORIZATION);
        jsonResp.setSuccess(false);
        // Only the response text falls back, because super already received the original argument.
        // So new AuthorizationException((String) null) has a null getMessage(), while its JsonResp
        // carries NOT_AUTHORIZATION's message.
        if (message == null) {
            message = JsonCodeEnum.NOT_AUTHORIZATION.getMessage();
        }
        jsonResp.setMsg(message);
        setJsonResp(jsonResp);
    }

    public AuthorizationException(String message, Throwable cause) {
        super(message, cause);
        JsonResp jsonResp = new JsonResp<>(JsonCodeEnum.NOT_AUTHORIZATION);
        jsonResp.setSuccess(false);
        if (message == null) {
            message = JsonCodeEnum.NOT_AUTHORIZATION.getMessage();
        }
        jsonResp.setMsg(message);
        setJsonResp(jsonResp);
    }

    public AuthorizationException(String message) {
        super(message);
        JsonResp jsonResp = new JsonResp<>(JsonCodeEnum.NOT_AUTHORIZATION);
        jsonResp.setSuccess(false);
        if (message == null) {
            message = JsonCodeEnum.NOT_AUTHORIZATION.getMessage();
        }
        jsonResp.setMsg(message);
        setJsonResp(jsonResp);
    }
    /**
     * D belongs only to this constructor, and data is stored in the response as given, null
     * included.
     */
    public <D> AuthorizationException(String message,D data) {
        super(message);
        JsonResp jsonResp = new JsonResp<>(JsonCodeEnum.NOT_AUTHORIZATION);
        jsonResp.setSuccess(false);
        if (message == null) {
            message = JsonCodeEnum.NOT_AUTHORIZATION.getMessage();
        }
        jsonResp.setMsg(message);
        jsonResp.setData(data);
        setJsonResp(jsonResp);
    }

    /**
     * Sets no JsonResp here, so the response stays whatever JsonException's cause constructor
     * leaves.
     */
    public AuthorizationException(Throwable cause) {
        super(cause);
    }

}
