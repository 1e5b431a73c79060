/*
 * Lets MyBatis store an array column as JSON text. Arrays are written with Gson's toJson through
 * setString. On read, the column string is parsed back with an element type that Guava resolves
 * from the concrete subclass's type argument.
 */
package com.selderen.core.mybatis

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import java.sql.CallableStatement
import java.sql.PreparedStatement
import java.sql.ResultSet
import org.apache.ibatis.type.BaseTypeHandler
import org.apache.ibatis.type.JdbcType

open class ArrayTypeHandlerImpl<T>:BaseTypeHandler<Array<T>>(){
    companion object{
        val json = Gson()
    }


    override fun getNullableResult(rs: ResultSet?, columnName: String?): Array<T>? {
        // Guava's TypeToken resolves T against the runtime class, so a subclass declared as
        // ArrayTypeHandlerImpl<Long> gives Gson the type Array<Long>.
        val t = object : TypeToken<Array<T>>(this::class.java) {}.type
        // A SQL NULL column yields a null string, which Gson turns into a null result.
        val str = rs!!.getString(columnName)
        return JsonTypeHandlerImpl.json.fromJson(str, t)
    }

    override fun getNullableResult(cs: CallableStatement?, columnIndex: Int): Array<T>? {
        val t = object : TypeToken<Array<T>>(this::class.java) {}.type
        val str = cs!!.getString(columnIndex)
        return JsonTypeHandlerImpl.json.fromJson(str, t)
    }

    override fun getNullableResult(rs: ResultSet?, columnIndex: Int): Array<T>? {
        val t = object : TypeToken<Array<T>>(this::class.java) {}.type
        val str = rs!!.getString(columnIndex)
        return JsonTypeHandlerImpl.json.fromJson(str, t)
    }

    override fun setNonNullParameter(ps: PreparedStatement?, i: Int, parameter: Array<T>?, jdbcType: JdbcType?) {
        // The Gson instance shared from JsonTypeHandlerImpl serializes here, as it also parses in
        // the read methods.
        ps!!.setString(i, JsonTypeHandlerImpl.json.toJson(parameter))
    }
}
