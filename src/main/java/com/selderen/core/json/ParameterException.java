/*
 * Parameter-error exception. The no-argument and message constructors store a response built by
 * JsonResp.parm() or parm(message); the cause-only constructor builds none.
 */
package com.selderen.core.json;

public class ParameterException extends JsonException {

	public ParameterException() {
		super();
		this.setJsonResp(new JsonResp<String>().parm());
	}

	public ParameterException(String message, Throwable cause) {
		super(message, cause);
		this.setJsonResp(new JsonResp<String>().parm(message));
	}

	public ParameterException(String message) {
		super(message);
		this.setJsonResp(new JsonResp<String>().parm(message));
	}

	public ParameterException(Throwable cause) {
		super(cause);
	}

}
