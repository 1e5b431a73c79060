/*
 * IllegalArgumentException subtype that carries only a message string.
 */
package com.selderen.core.exception;

public class TipsException extends IllegalArgumentException {
	private static final long serialVersionUID = 1L;
	public TipsException(String msg){
	    super(msg);
	}
}
