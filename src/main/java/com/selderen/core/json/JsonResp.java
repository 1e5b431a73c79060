/*
 * Generic response envelope of code, msg, success flag and data payload. The fluent helpers switch
 * it to a given JsonCodeEnum and message and return the same instance so calls chain. For example,
 * parm() yields code 2, success false and PARAMETER's default message.
 */
package com.selderen.core.json;

/**
 * JSON返回体
 */
public class JsonResp<T> {
    private int code;
    private String msg;
    /**
     * Derived from the code in setCode; only SUCCESS sets it true.
     */
    private boolean success;
    private T data;

    public JsonResp() {
        this(JsonCodeEnum.SUCCESS);
    }

    public JsonResp(JsonCodeEnum code) {
        setCode(code);
    }

    /**
     * Shortcut for a fresh response with code 3 (EMPTY) and EMPTY's default message.
     */
    public static JsonResp toEmpty() {
        return new JsonResp().empty();
    }

    public JsonResp<T> code(JsonCodeEnum code, String msg) {
        setCode(code);
        setMsg(msg);
        return this;
    }

    /**
     * Only replaces msg; the code and success flag stay as the constructor or an earlier call set
     * them.
     */
    public JsonResp<T> success(String msg) {
        setMsg(msg);
        return this;
    }

    public JsonResp<T> empty() {
        return empty(JsonCodeEnum.EMPTY.getMessage());
    }

    public JsonResp<T> empty(String msg) {
        return code(JsonCodeEnum.EMPTY, msg);
    }

    public JsonResp<T> login() {
        return login(JsonCodeEnum.OVERTIME.getMessage());
    }

    public JsonResp<T> login(String msg) {
        return code(JsonCodeEnum.OVERTIME, msg);
    }

    public JsonResp<T> parm() {
        return parm(JsonCodeEnum.PARAMETER.getMessage());
    }

    public JsonResp<T> parm(String msg) {
        return code(JsonCodeEnum.PARAMETER, msg);
    }

    /**
     * Keeps code and success in step: the enum's number is stored, and success is true only for
     * SUCCESS, so FAIL gives code 1 with success false.
     */
    public void setCode(JsonCodeEnum code) {
        this.code = code.getCode();
        this.success = code == JsonCodeEnum.SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
