/*
 * Lets MyBatis store a value of any type as a JSON string column. The value is written with Gson
 * and rebuilt on read, using the type that a concrete subclass fixes for T.
 */
package com.selderen.core.mybatis

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import java.sql.CallableStatement
import java.sql.PreparedStatement
import java.sql.ResultSet
import org.apache.ibatis.type.BaseTypeHandler
import org.apache.ibatis.type.JdbcType

/**
 * JSON数据转换器
 */
open class JsonTypeHandlerImpl<T>:BaseTypeHandler<T>(){
    companion object {
        val json = Gson()
    }

    override fun getNullableResult(rs: ResultSet?, columnName: String?): T? {
        // T resolves to a concrete type only when a subclass supplies the argument, as in class X
        // : JsonTypeHandlerImpl<Map<String, Int>>().
        val t = object : TypeToken<T>(this::class.java) {}.type
        // A SQL NULL column returns null without calling Gson.
        return rs?.getString(columnName)?.let { json.fromJson<T>(it, t) }
    }

    override fun getNullableResult(cs: CallableStatement?, columnIndex: Int): T? {
        val t = object : TypeToken<T>(this::class.java) {}.type
        return cs?.getString(columnIndex)?.let { json.fromJson<T>(it, t) }
    }

    override fun getNullableResult(rs: ResultSet?, columnIndex: Int): T? {
        val t = object : TypeToken<T>(this::class.java) {}.type
        return rs?.getString(columnIndex)?.let { json.fromJson<T>(it, t) }
    }

    override fun setNonNullParameter(ps: PreparedStatement?, i: Int, parameter: T?, jdbcType: JdbcType?) {
        if (parameter != null && ps != null) {
            // The value is bound as its JSON text, so the column must accept strings.
            ps.setString(i, json.toJson(parameter))
        }
    }

}
