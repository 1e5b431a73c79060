/*
 * Exposes the request body, decoded as UTF-8, as a property.
 */
package com.selderen.core

import javax.servlet.http.HttpServletRequest

/**
 * 获取请求的文本
 */
val HttpServletRequest.payload:String?
    get() {
        return Requests.getRequestPayload(this)
    }
