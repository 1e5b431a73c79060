/*
 * Binds Array<String> values through JsonTypeHandlerImpl, with its type parameter fixed to
 * Array<String>.
 */
package com.selderen.core.mybatis.type

import com.selderen.core.mybatis.JsonTypeHandlerImpl

class ArrayStringTypeHandler : JsonTypeHandlerImpl<Array<String>>()
