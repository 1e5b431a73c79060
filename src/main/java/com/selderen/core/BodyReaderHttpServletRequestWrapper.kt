package com.selderen.core

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import javax.servlet.ReadListener
import javax.servlet.ServletInputStream
import javax.servlet.http.HttpServletRequest
import javax.servlet.http.HttpServletRequestWrapper

/**
 *
 * 可多次调用getInputStream的包装类
 */


class BodyReaderHttpServletRequestWrapper(request: HttpServletRequest) :
    HttpServletRequestWrapper(request) {


    init {
        // The container parses form fields before the body is read below; a form body it has
        // read that way is then empty here.
        request.parameterMap
    }

    /**
     * Reads the wrapped request's stream to its end once, so later reads of the body must come
     * through this wrapper.
     */
    val body = Requests.getRequestPayloadBytes(request)

    override fun getReader(): BufferedReader {
        return BufferedReader(InputStreamReader(inputStream))
    }

    override fun getInputStream(): ServletInputStream {
        // A fresh stream per call starts again at byte 0, so the body can be read any number of
        // times.
        val bs = ByteArrayInputStream(body)
        return object : ServletInputStream() {
            override fun isFinished() = false

            override fun isReady() = false

            override fun setReadListener(readListener: ReadListener) {

            }

            override fun read(): Int {
                return bs.read()
            }

        }
    }


}
