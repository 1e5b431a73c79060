/*
 * Exception that carries a failure response tagged with JsonCodeEnum.STATUS_DISABLED. Every
 * constructor except the cause-only one builds a JsonResp with that code and sets success to
 * false. It uses the given message, or the enum's own message when that is null, before storing
 * the response through setJsonResp.
 */
package com.selderen.core.json;

/**
 * 状态被禁用
 * @Description: StatusDisabledException
 */
public class StatusDisabledException extends JsonException {

	public StatusDisabledException() {
		super();
		JsonResp<String> resp = new JsonResp<String>(JsonCodeEnum.STATUS_DISABLED);
		resp.setSuccess(false);
		resp.setMsg(JsonCodeEnum.STATUS_DISABLED.getMessage());
		this.setJsonResp(resp);
	}

	public StatusDisabledException(String message, Throwable cause, boolean enableSuppression,
                                   boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
		JsonResp<String> resp = new JsonResp<String>(JsonCodeEnum.STATUS_DISABLED);
		resp.setSuccess(false);
		// A null message falls back to the enum text, so callers may pass null and still get a
		// filled-in message.
		resp.setMsg(message==null?JsonCodeEnum.STATUS_DISABLED.getMessage():message);
		this.setJsonResp(resp);
	}

	public StatusDisabledException(String message, Throwable cause) {
		super(message, cause);
		JsonResp<String> resp = new JsonResp<String>(JsonCodeEnum.STATUS_DISABLED);
		resp.setSuccess(false);
		resp.setMsg(message==null?JsonCodeEnum.STATUS_DISABLED.getMessage():message);
		this.setJsonResp(resp);
	}

	public StatusDisabledException(String message) {
		super(message);
		JsonResp<String> resp = new JsonResp<String>(JsonCodeEnum.STATUS_DISABLED);
		resp.setSuccess(false);
		resp.setMsg(message==null?JsonCodeEnum.STATUS_DISABLED.getMessage():message);
		this.setJsonResp(resp);
	}

	/**
	 * Generic form also attaches data as the payload, so the response is typed by D instead of
	 * String.
	 */
	public <D extends Object> StatusDisabledException(String message,D data) {
		super(message);
		JsonResp<D> resp = new JsonResp<D>(JsonCodeEnum.STATUS_DISABLED);
		resp.setSuccess(false);
		resp.setMsg(message==null?JsonCodeEnum.STATUS_DISABLED.getMessage():message);
		resp.setData(data);
		this.setJsonResp(resp);
	}

	/**
	 * Only forwards the cause; no JsonResp is built here.
	 */
	public StatusDisabledException(Throwable cause) {
		super(cause);
	}

}
