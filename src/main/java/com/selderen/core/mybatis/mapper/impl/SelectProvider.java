/*
 * tk.mybatis template that builds the SQL for the selectByField mapper method from the entity
 * class tied to the statement.
 */
package com.selderen.core.mybatis.mapper.impl;

import org.apache.ibatis.mapping.MappedStatement;

import tk.mybatis.mapper.mapperhelper.MapperHelper;
import tk.mybatis.mapper.mapperhelper.MapperTemplate;
import tk.mybatis.mapper.mapperhelper.SqlHelper;

public class SelectProvider extends MapperTemplate {

    public SelectProvider(Class<?> mapperClass, MapperHelper mapperHelper) {
        super(mapperClass, mapperHelper);
    }


    public String selectByField(MappedStatement ms) {
        Class<?> entityClass = getEntityClass(ms);
        setResultType(ms, entityClass);
        // The result type becomes the entity class and the select list is the second argument
        // bound as a parameter. WHERE gets one condition per field of the first argument that
        // passes the not-null check, plus the empty-string check when isNotEmpty() is set.
        return "SELECT #{param2}" + SqlHelper.fromTable(entityClass, tableName(entityClass))
                + SqlHelper.whereAllIfColumns(entityClass, isNotEmpty())
                + SqlHelper.orderByDefault(entityClass);
    }

}
