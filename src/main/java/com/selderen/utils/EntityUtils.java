/*
 * Reflection and naming helpers for entity objects: a getter-based completeness check and a
 * camelCase to snake_case conversion.
 */
package com.selderen.utils;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.lang3.StringUtils;

/**
 * 实体工具
 */
public class EntityUtils {

    /**
     * 通过getter读取各字段,model为null或任意字段为null、空白字符串时返回false,否则返回true
     */
    public static boolean isBlank(Object model, String... fields) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        if (model == null) {
            return false;
        }
        for (String field : fields) {
            // Finds the public no-arg getter by capitalizing the name, so "userName" calls
            // getUserName(); a missing getter throws NoSuchMethodException. A non-String value
            // fails the check only when null, and with no field names a non-null model gives true.
            Object value = model.getClass().getMethod("get" + StringUtils.capitalize(field)).invoke(model);
            if (value == null || value instanceof String && StringUtils.isBlank((String) value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 驼峰转下划线,如 userName 转成 user_name
     */
    public static String javaToNamingHump(String name) {
        StringBuilder sb = new StringBuilder();
        // Each upper-case letter becomes an underscore plus its lower-case form, except at index
        // 0. So "UserName" gives "user_name" and "userID" gives "user_i_d".
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isUpperCase(c)) {
                if (i > 0) {
                    sb.append('_');
                }
                c = Character.toLowerCase(c);
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
