package com.selderen.core.mybatis.plugin;

/**
 * Describes the fields of an update by field; see IDao.upadteWithField.
 */
public class ClassFieldBuilder {
}
