/*
 * Unchecked exception that carries the response body a caller should return. Every constructor
 * builds a FAIL response whose msg is this exception's message. setJsonResp lets subclasses swap
 * in a different code or data.
 */
package com.selderen.core.json;

/**
 * 带JSON返回体的异常,默认是失败的返回体,子类用setJsonResp替换
 */
public class JsonException extends RuntimeException {
    private JsonResp jsonResp;

    public JsonException() {
        super();
        failResp();
    }

    public JsonException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
        failResp();
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
        failResp();
    }

    public JsonException(String message) {
        super(message);
        failResp();
    }

    public JsonException(Throwable cause) {
        super(cause);
        failResp();
    }

    /**
     * Runs after super(...), so getMessage() is already set. With the cause-only constructor it is
     * the cause's toString(), and with no message it is null; subclasses such as FailException
     * then overwrite it.
     */
    private void failResp() {
        jsonResp = new JsonResp(JsonCodeEnum.FAIL);
        jsonResp.setMsg(getMessage());
    }

    public JsonResp getJsonResp() {
        return jsonResp;
    }

    public void setJsonResp(JsonResp jsonResp) {
        this.jsonResp = jsonResp;
    }
}
