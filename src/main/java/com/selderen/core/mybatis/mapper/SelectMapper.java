/*
 * Mapper interface whose selectByField SQL is generated by SelectProvider rather than written in
 * XML.
 */
package com.selderen.core.mybatis.mapper;

import org.apache.ibatis.annotations.SelectProvider;

public interface SelectMapper<T> {
    @SelectProvider(type = com.selderen.core.mybatis.mapper.impl.SelectProvider.class, method = "dynamicSQL")
    <N> N selectByField(T t, String fieldName, Class<N> resultClass);
}
