/*
 * Service contract matching the DAO operations: select and delete by key, update and insert a
 * model, and a ClassFieldBuilder-driven field update.
 */
package com.selderen.core;

import com.selderen.core.mybatis.plugin.ClassFieldBuilder;

public interface IService {
    public  <T> T select(Object primaryKey);
    public  <T> boolean update(T dto);
    public  boolean delete(Object primaryKey);
    public  <T> boolean insert(T dto);
    public <T> boolean upadteWithField(ClassFieldBuilder classFieldBuilder);
}
