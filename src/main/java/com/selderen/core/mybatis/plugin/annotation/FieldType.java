/*
 * The two kinds a FieldMapperAnnotation can carry; G is the default.
 */
package com.selderen.core.mybatis.plugin.annotation;

public enum FieldType {
    G,
    Object
}
