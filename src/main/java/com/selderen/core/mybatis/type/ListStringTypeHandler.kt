/*
 * Binds List<String> values through JsonTypeHandlerImpl, with its type parameter fixed to
 * List<String>.
 */
package com.selderen.core.mybatis.type

import com.selderen.core.mybatis.JsonTypeHandlerImpl

class ListStringTypeHandler : JsonTypeHandlerImpl<List<String>>()
