/*
 * Phone-number-not-found case of ExistException. The no-argument form supplies a fixed message,
 * and the other constructors forward their arguments to the parent unchanged.
 */
package com.selderen.core.json;

/**
 * 手机号不存在异常
 */
public class PhoneNotExistException extends ExistException {

	private static final long serialVersionUID = 1L;

	public PhoneNotExistException() {
		super("手机号码不存在");
	}

	public PhoneNotExistException(String message, Throwable cause) {
		super(message, cause);
	}

	public PhoneNotExistException(String message) {
		super(message);
	}

	public PhoneNotExistException(Throwable cause) {
		super(cause);
	}

}
