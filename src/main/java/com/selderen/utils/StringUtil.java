/*
 * Multi-string blank check: true for no arguments, or when any argument is null, empty or
 * whitespace.
 */
package com.selderen.utils;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 没有传字符串,或者任意一个为null、空串或空白时为true
     */
    public static boolean isBlank(String... strs) {
        return strs == null || strs.length == 0 || StringUtils.isAnyBlank(strs);
    }
}
