/*
 * Data-access contract to select, update, delete or insert one record, plus a field update driven
 * by a ClassFieldBuilder.
 */
package com.selderen.core;

import com.selderen.core.mybatis.plugin.ClassFieldBuilder;

public interface IDao {

    <T> T select(Object primaryKey);

    <T> boolean update(T model);

    boolean delete(Object primaryKey);

    <T> boolean insert(T dto);

    public <T> boolean upadteWithField(ClassFieldBuilder classFieldBuilder);
}
