/*
 * Unchecked exception that carries an unsuccessful JsonResp with the HANG_IN_AIR code. Each
 * constructor that builds the response sets success to false and uses the given message as its
 * text. The enum's message replaces a null text, and the data form also stores a payload before
 * setJsonResp installs the response.
 */
package com.selderen.core.json;

public class HangInAirException extends JsonException {

    public HangInAirException(){
        JsonResp jsonResp = new JsonResp<>(JsonCodeEnum.HANG_IN_AIR);
        jsonResp.setSuccess(false);
        jsonResp.setMsg(JsonCodeEnum.HANG_IN_AIR.getMessage());
        setJsonResp(jsonResp);
    }

    public HangInAirException(String message, Throwable cause, boolean enableSuppression,boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
        JsonResp jsonResp = new JsonResp<>(JsonCodeEnum.HANG_IN_AIR);
        jsonResp.setSuccess(false);
        // The fallback changes only the local variable after super has run, so a null argument
        // leaves getMessage() null while the response shows HANG_IN_AIR's message.
        if (message == null) {
            message = JsonCodeEnum.HANG_IN_AIR.getMessage();
        }
        jsonResp.setMsg(message);
        setJsonResp(jsonResp);
    }

    public HangInAirException(String message, Throwable cause) {
        super(message, cause);
        JsonResp jsonResp = new JsonResp<>(JsonCodeEnum.HANG_IN_AIR);
        jsonResp.setSuccess(false);
        if (message == null) {
            message = JsonCodeEnum.HANG_IN_AIR.getMessage();
        }
        jsonResp.setMsg(message);
        setJsonResp(jsonResp);
    }

    public HangInAirException(String message) {
        super(message);
        JsonResp jsonResp = new JsonResp<>(JsonCodeEnum.HANG_IN_AIR);
        jsonResp.setSuccess(false);
        if (message == null) {
            message = JsonCodeEnum.HANG_IN_AIR.getMessage();
        }
        jsonResp.setMsg(message);
        setJsonResp(jsonResp);
    }
    /**
     * The payload is stored without conversion, null included.
     */
    public <D> HangInAirException(String message,D data) {
        super(message);
        JsonResp jsonResp = new JsonResp<>(JsonCodeEnum.HANG_IN_AIR);
        jsonResp.setSuccess(false);
        if (message == null) {
            message = JsonCodeEnum.HANG_IN_AIR.getMessage();
        }
        jsonResp.setMsg(message);
        jsonResp.setData(data);
        setJsonResp(jsonResp);
    }

    /**
     * No JsonResp is built, so this form keeps JsonException's own response.
     */
    public HangInAirException(Throwable cause) {
        super(cause);
    }

}
