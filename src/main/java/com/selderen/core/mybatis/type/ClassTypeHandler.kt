package com.selderen.core.mybatis.type

import com.selderen.utils.toClassString
import java.sql.CallableStatement
import java.sql.PreparedStatement
import java.sql.ResultSet
import org.apache.ibatis.type.BaseTypeHandler
import org.apache.ibatis.type.JdbcType

class ClassTypeHandler : BaseTypeHandler<Class<*>>() {
    override fun getNullableResult(stmt: CallableStatement?, index: Int): Class<*> {
        // All reads go through Class.forName: a NULL column or an unloadable name throws instead
        // of returning null.
        return Class.forName(stmt!!.getString(index))
    }

    override fun getNullableResult(rs: ResultSet?, columnName: String?): Class<*> {
        return Class.forName(rs!!.getString(columnName))
    }

    override fun getNullableResult(rs: ResultSet?, columnIndex: Int): Class<*> {
        return Class.forName(rs!!.getString(columnIndex))
    }

    override fun setNonNullParameter(ps: PreparedStatement?, index: Int, parameter: Class<*>?, jdbcType: JdbcType?) {
        // Writes must yield a name Class.forName can load back.
        return ps!!.setString(index, parameter!!.toClassString())
    }
}
