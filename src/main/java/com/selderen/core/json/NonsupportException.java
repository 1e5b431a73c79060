/*
 * Exception that carries a ready failure response tagged with JsonCodeEnum.NONSUPPORT. Every
 * constructor except the cause-only one builds a JsonResp with that code and sets success to
 * false. It uses the given message, or the enum's own message when that is null, and stores the
 * response through setJsonResp.
 */
package com.selderen.core.json;

/**
 * 不可支持的异常
 * @Description: NonsupportException
 */
public class NonsupportException extends JsonException {

	public NonsupportException() {
		super();
		JsonResp<String> resp = new JsonResp<String>(JsonCodeEnum.NONSUPPORT);
		resp.setSuccess(false);
		resp.setMsg(JsonCodeEnum.NONSUPPORT.getMessage());
		this.setJsonResp(resp);
	}

	public NonsupportException(String message, Throwable cause, boolean enableSuppression,
                               boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
		JsonResp<String> resp = new JsonResp<String>(JsonCodeEnum.NONSUPPORT);
		resp.setSuccess(false);
		resp.setMsg(message==null?JsonCodeEnum.NONSUPPORT.getMessage():message);
		this.setJsonResp(resp);
	}

	public NonsupportException(String message, Throwable cause) {
		super(message, cause);
		JsonResp<String> resp = new JsonResp<String>(JsonCodeEnum.NONSUPPORT);
		resp.setSuccess(false);
		resp.setMsg(message==null?JsonCodeEnum.NONSUPPORT.getMessage():message);
		this.setJsonResp(resp);
	}

	public NonsupportException(String message) {
		super(message);
		JsonResp<String> resp = new JsonResp<String>(JsonCodeEnum.NONSUPPORT);
		resp.setSuccess(false);
		resp.setMsg(message==null?JsonCodeEnum.NONSUPPORT.getMessage():message);
		this.setJsonResp(resp);
	}

	/**
	 * Generic form also attaches data as the response payload, so the response is typed by D
	 * rather than String.
	 */
	public <D extends Object> NonsupportException(String message,D data) {
		super(message);
		JsonResp<D> resp = new JsonResp<D>(JsonCodeEnum.NONSUPPORT);
		resp.setSuccess(false);
		resp.setMsg(message==null?JsonCodeEnum.NONSUPPORT.getMessage():message);
		resp.setData(data);
		this.setJsonResp(resp);
	}

	/**
	 * Only passes the cause on; unlike the other constructors it builds no JsonResp of its own.
	 */
	public NonsupportException(Throwable cause) {
		super(cause);
	}

}
