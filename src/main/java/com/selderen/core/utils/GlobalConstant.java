package com.selderen.core.utils;

/**
 * 公用常量
 */
public class GlobalConstant {
	
	/**
	 * 验证码存储在Session中的 Key
	 */
	public final static String RANDOM_CODE_SESSION = "randomCodeSession";

	/**
	 * 后台验证码存储在Session中的 Key
	 */
	public final static String ADMIN_RANDOM_CODE_SESSION = "adminRandomCodeSession";
	
	
}
