/*
 * Stores a Class as text in one column. Writes turn the class into a string with toClassString,
 * and each read path loads the class again by that name with Class.forName.
 */
package com.selderen.core.mybatis.type

import com.selderen.utils.toClassString
import java.sql.CallableStatement
import java.sql.PreparedStatement
import java.sql.ResultSet
import org.apache.ibatis.type.BaseTypeHandler
import org.apache.ibatis.type.JdbcType

class ClassTypeHandler : BaseTypeHandler<Class<*>>() {
    override fun getNullableResult(stmt: CallableStatement?, index: Int): Class<*>? {
        // All reads go through Class.forName: a NULL column gives null, an unloadable name throws.
        return stmt!!.getString(index)?.let { Class.forName(it) }
    }

    override fun getNullableResult(rs: ResultSet?, columnName: String?): Class<*>? {
        return rs!!.getString(columnName)?.let { Class.forName(it) }
    }

    override fun getNullableResult(rs: ResultSet?, columnIndex: Int): Class<*>? {
        return rs!!.getString(columnIndex)?.let { Class.forName(it) }
    }

    /**
     * MyBatis's BaseTypeHandler sends null parameters elsewhere, so parameter!! expects a value
     * here. For reads to give the class back, the stored string must be a name that Class.forName
     * accepts.
     */
    override fun setNonNullParameter(ps: PreparedStatement?, index: Int, parameter: Class<*>?, jdbcType: JdbcType?) {
        return ps!!.setString(index, parameter!!.toClassString())
    }
}
