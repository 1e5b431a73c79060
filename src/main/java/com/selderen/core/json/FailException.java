/*
 * Failure exception: a null message makes the response msg fall back to FAIL's default text.
 */
package com.selderen.core.json;

/**
 * 失败异常,没有消息时用FAIL的默认消息
 */
public class FailException extends JsonException {

	public FailException(String message) {
		super(message);
		if (message == null) {
			getJsonResp().setMsg(JsonCodeEnum.FAIL.getMessage());
		}
	}

}
