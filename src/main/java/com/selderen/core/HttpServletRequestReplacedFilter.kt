package com.selderen.core

import java.io.IOException
import javax.servlet.Filter
import javax.servlet.FilterChain
import javax.servlet.FilterConfig
import javax.servlet.ServletException
import javax.servlet.ServletRequest
import javax.servlet.ServletResponse
import javax.servlet.http.HttpServletRequest
import org.springframework.web.multipart.MultipartHttpServletRequest

/**
 * 可多次读取HttpServletRequest的body
 */
open class HttpServletRequestReplacedFilter : Filter {
    override fun init(filterConfig: FilterConfig) {}

    @Throws(IOException::class, ServletException::class)
    override fun doFilter(request: ServletRequest, response: ServletResponse, chain: FilterChain) {
        // Multipart must be tested first because it is also an HttpServletRequest; multipart and
        // non-HTTP requests pass through without their body being buffered. Before Spring wraps it,
        // a multipart request is known by its content type.
        when(request){
            is MultipartHttpServletRequest-> chain.doFilter(request, response)
            is HttpServletRequest-> chain.doFilter(if (request.contentType?.startsWith("multipart/", true) == true) request
                else BodyReaderHttpServletRequestWrapper(request), response);
            else->chain.doFilter(request, response);
        }
    }

    override fun destroy() {}
}
