/*
 * Phone-number-already-exists case of ExistException. Only the no-argument constructor supplies a
 * fixed message; the others pass their arguments straight to the parent.
 */
package com.selderen.core.json;

/**
 * 手机号已存在异常
 */
public class PhoneExistException extends ExistException {

	private static final long serialVersionUID = 1L;

	public PhoneExistException() {
		super("手机号码已存在");
	}

	public PhoneExistException(String message, Throwable cause) {
		super(message, cause);
	}

	public PhoneExistException(String message) {
		super(message);
	}

	public PhoneExistException(Throwable cause) {
		super(cause);
	}


}
