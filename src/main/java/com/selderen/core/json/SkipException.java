/*
 * Exception that carries a response from JsonResp.empty(), or from empty(message) when a message
 * is given, instead of an error-coded response. The message constructors store that response
 * through setJsonResp.
 */
package com.selderen.core.json;

/**
 * 跳过异常
 */
public class SkipException extends JsonException {

	private static final long serialVersionUID = 1L;

	public SkipException() {
		super();
		this.setJsonResp(new JsonResp<String>().empty());
	}

	public SkipException(String message, Throwable cause, boolean enableSuppression,
                         boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
		this.setJsonResp(new JsonResp<String>().empty(message));
	}

	public SkipException(String message, Throwable cause) {
		super(message, cause);
		this.setJsonResp(new JsonResp<String>().empty(message));
	}

	public SkipException(String message) {
		super(message);
		this.setJsonResp(new JsonResp<String>().empty(message));
	}

	/**
	 * Cause-only form sets no response itself.
	 */
	public SkipException(Throwable cause) {
		super(cause);
	}

}
