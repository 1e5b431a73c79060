/*
 * Runtime-visible field annotation holding a database column name, empty by default, and a
 * FieldType that defaults to G.
 */
package com.selderen.core.mybatis.plugin.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FieldMapperAnnotation {
    String dbFieldName() default "";

    FieldType fieldType() default FieldType.G;
}
