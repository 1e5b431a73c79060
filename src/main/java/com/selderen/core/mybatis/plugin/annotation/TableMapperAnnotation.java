/*
 * Runtime-visible class annotation with no defaults, so every use must give a table name, a
 * UniqueKeyType and a unique key.
 */
package com.selderen.core.mybatis.plugin.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface TableMapperAnnotation {
    String tableName();

    UniqueKeyType uniqueKeyType();

    String uniqueKey();
}
