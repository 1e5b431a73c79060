/*
 * The two kinds of unique key a TableMapperAnnotation can declare.
 */
package com.selderen.core.mybatis.plugin.annotation;

public enum UniqueKeyType {
    Single,
    Union;
}
