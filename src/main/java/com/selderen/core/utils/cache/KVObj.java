/*
 * Mutable holder pairing a string key with any object value.
 */
package com.selderen.core.utils.cache;

public class KVObj {
	public String k;
	public Object v;
	public KVObj() {
	}
	public KVObj(String k, Object v) {
		this.k = k;
		this.v = v;
	}
	
}
