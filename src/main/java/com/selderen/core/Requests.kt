/*
 * Returns a request body as bytes or UTF-8 text, preferring the buffered copy a
 * BodyReaderHttpServletRequestWrapper holds.
 */
package com.selderen.core

import javax.servlet.http.HttpServletRequest
import kotlin.io.readBytes

object Requests {

    fun getRequestPayloadBytes(req:HttpServletRequest):ByteArray{
        return if(req is BodyReaderHttpServletRequestWrapper
            && req.body.isNotEmpty()){
            req.body
        }else {
            // Otherwise the stream is read to its end, which consumes it on an unwrapped request.
            req.inputStream.readBytes()
        }
    }

    /**
     * 获取请求文本
     */
    fun getRequestPayload(req: HttpServletRequest): String {
        return getRequestPayloadBytes(req).toString(Charsets.UTF_8)
    }

}
