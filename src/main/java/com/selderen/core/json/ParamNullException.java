/*
 * Exception for a missing parameter. Its response comes from JsonResp.parm(), or from
 * parm(message) when a message is given, and is stored through setJsonResp.
 */
package com.selderen.core.json;

public class ParamNullException extends JsonException {

	private static final long serialVersionUID = 1L;

	public ParamNullException() {
		super();
		this.setJsonResp(new JsonResp<String>().parm());
	}

	public ParamNullException(String message, Throwable cause, boolean enableSuppression,
                              boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
		this.setJsonResp(new JsonResp<String>().parm(message));
	}

	public ParamNullException(String message, Throwable cause) {
		super(message, cause);
		this.setJsonResp(new JsonResp<String>().parm(message));
	}

	public ParamNullException(String message) {
		super(message);
		this.setJsonResp(new JsonResp<String>().parm(message));
	}

	/**
	 * Generic form builds the same parm(message) response, but typed by D, and sets data on it as
	 * the payload.
	 */
	public <D extends Object> ParamNullException(String message,D data) {
		super(message);
		JsonResp<D> jsonResp = new JsonResp<D>().parm(message);
		jsonResp.setData(data);
		this.setJsonResp(jsonResp);
	}

	/**
	 * Cause-only form builds no response of its own.
	 */
	public ParamNullException(Throwable cause) {
		super(cause);
	}

}
