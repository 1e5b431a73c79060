/*
 * Reads a field value reflectively, private fields included, searching the object's class and then
 * each superclass.
 */
package com.selderen.utils;

import java.lang.reflect.Field;

/**
 * 类工具
 */
public class ClassUtils {

    /**
     * 读取对象的字段值,包括私有字段,沿父类向上查找;没有该字段时返回null
     */
    public static <T> T getFieldValue(Object obj, String name, Class<T> type) {
        // The nearest class declaring the name wins, so a subclass field hides a same-named
        // superclass one. NoSuchFieldException just moves the search up, and type.cast throws
        // ClassCastException on a mismatched non-null value.
        for (Class<?> clazz = obj.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return type.cast(field.get(obj));
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
