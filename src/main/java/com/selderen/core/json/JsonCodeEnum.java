/*
 * Lists the numeric response codes, each paired with a default user-facing message. JsonResp
 * copies the number and marks only SUCCESS as successful, and exceptions such as FailException
 * fall back to the message when given none.
 */
package com.selderen.core.json;

/**
 * 返回码及其默认提示
 */
public enum JsonCodeEnum {
    SUCCESS(0, "操作成功"),
    FAIL(1, "操作失败"),
    PARAMETER(2, "参数错误"),
    EMPTY(3, "数据不存在"),
    OVERTIME(4, "用户未登录或已过期"),
    NOT_AUTHORIZATION(5, "没有权限"),
    EXISTING(6, "数据已存在"),
    HANG_IN_AIR(7, "处理中,请稍后"),
    INSUFFICIENT(8, "余额不足"),
    NONSUPPORT(9, "不支持该操作"),
    STATUS_DISABLED(10, "状态已禁用");

    private final int code;
    private final String message;

    JsonCodeEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
