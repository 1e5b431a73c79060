/*
 * Tests web-layer pieces, first against Spring mock requests and then in a real Tomcat started on
 * a random port. HttpServletRequestReplacedFilter must let the body be read repeatedly while
 * leaving multipart requests and container form parsing intact. PagerConverter must turn JSON text
 * into a Pager through a Spring conversion service, and AdminAct must prefix URIs with its module
 * name.
 */
package com.selderen.core;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import com.selderen.core.springmvc.converter.PagerConverter;
import com.selderen.utils.Pager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.MultipartConfigElement;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

import org.apache.catalina.Context;
import org.apache.catalina.Wrapper;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.descriptor.web.FilterDef;
import org.apache.tomcat.util.descriptor.web.FilterMap;

import org.junit.jupiter.api.Test;
import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartHttpServletRequest;
import org.springframework.util.StreamUtils;

class WebJobsTest {
    @Test
    void filteredRequestBodyCanBeReadAgainAndAgain() throws Exception {
        String body = "{\"name\":\"zhangSan\"}";
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/user");
        request.setContent(body.getBytes(UTF_8));
        List<String> reads = new ArrayList<>();
        // Stands in for the rest of the chain and reads the same request five ways, collecting
        // each result: twice as a stream, once by reader and once through each of two payload
        // helpers.
        FilterChain handler = (req, res) -> {
            HttpServletRequest r = (HttpServletRequest) req;
            reads.add(StreamUtils.copyToString(r.getInputStream(), UTF_8));
            reads.add(StreamUtils.copyToString(r.getInputStream(), UTF_8));
            // readLine returns the whole body only because the JSON contains no line break.
            reads.add(r.getReader().readLine());
            reads.add(HttpUtilsKt.getPayload(r));
            reads.add(Requests.INSTANCE.getRequestPayload(r));
        };
        new HttpServletRequestReplacedFilter().doFilter(request, new MockHttpServletResponse(), handler);
        // Every read, including those after the stream was first drained, must equal the original
        // body.
        assertEquals(Collections.nCopies(5, body), reads);
    }

    @Test
    void multipartRequestPassesUnwrapped() throws Exception {
        // Both a multipart mock request and a plain request with a multipart content type must
        // reach the chain as the very same object, so the filter leaves them unwrapped.
        MockMultipartHttpServletRequest request = new MockMultipartHttpServletRequest();
        MockFilterChain chain = new MockFilterChain();
        new HttpServletRequestReplacedFilter().doFilter(request, new MockHttpServletResponse(), chain);
        assertSame(request, chain.getRequest());
        // This second case carries nothing multipart except its Content-Type header with a
        // boundary parameter.
        MockHttpServletRequest upload = new MockHttpServletRequest("POST", "/upload");
        upload.setContentType("multipart/form-data; boundary=b");
        chain = new MockFilterChain();
        new HttpServletRequestReplacedFilter().doFilter(upload, new MockHttpServletResponse(), chain);
        assertSame(upload, chain.getRequest());
    }

    @Test
    void containerStillParsesFormFieldsAndMultipartPartsBehindTheFilter() throws Exception {
        // A real Tomcat does the parameter and Part parsing in the container, after the filter has
        // handled the body.
        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir(Files.createTempDirectory("tomcat").toString());
        // Port 0 lets the OS pick a free port; the actual port is read from the connector after
        // start.
        tomcat.setPort(0);
        Context context = tomcat.addContext("", null);
        Wrapper servlet = Tomcat.addServlet(context, "echo", new HttpServlet() {
            @Override
            protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
                // Only multipart requests have a file part. The response is the name parameter
                // followed by the file text, if any.
                Part file = req.getContentType().startsWith("multipart/") ? req.getPart("file") : null;
                resp.getWriter().print(req.getParameter("name") + (file == null ? "" : StreamUtils.copyToString(file.getInputStream(), UTF_8)));
            }
        });
        // Without a multipart config Tomcat refuses getPart with an IllegalStateException; an
        // empty location uses the container's default temporary directory.
        servlet.setMultipartConfigElement(new MultipartConfigElement(""));
        context.addServletMappingDecoded("/*", "echo");
        FilterDef filterDef = new FilterDef();
        filterDef.setFilterName("body");
        filterDef.setFilter(new HttpServletRequestReplacedFilter());
        context.addFilterDef(filterDef);
        FilterMap filterMap = new FilterMap();
        filterMap.setFilterName("body");
        // Mapped to every path, so each request passes through the filter before reaching the
        // servlet.
        filterMap.addURLPattern("/*");
        context.addFilterMap(filterMap);
        tomcat.start();
        try {
            int port = tomcat.getConnector().getLocalPort();
            // A form post checks that the filter does not use up the body the container needs for
            // getParameter.
            assertEquals("zhangSan", post(port, "application/x-www-form-urlencoded", "name=zhangSan"));
            // The multipart body uses CRLF line ends and boundary b. The expected text is the name
            // field's value followed by the file content.
            assertEquals("liSi:hello", post(port, "multipart/form-data; boundary=b", "--b\r\nContent-Disposition: form-data; name=\"name\"\r\n\r\nliSi:\r\n"
                    + "--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.txt\"\r\n\r\nhello\r\n--b--\r\n"));
        } finally {
            // Stopped and destroyed in finally, so a failing assertion still releases the port and
            // threads.
            tomcat.stop();
            tomcat.destroy();
        }
    }

    /**
     * setDoOutput plus writing to the output stream turns the default GET into a POST. Reading the
     * input stream completes the exchange and returns the response text, and a non-2xx status
     * throws IOException instead.
     */
    private static String post(int port, String contentType, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + "/").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        connection.getOutputStream().write(body.getBytes(UTF_8));
        return StreamUtils.copyToString(connection.getInputStream(), UTF_8);
    }

    @Test
    void conversionServiceTurnsRequestTextIntoPager() {
        DefaultConversionService conversionService = new DefaultConversionService();
        // The converter is added on top of the default converters, and the JSON text must come out
        // as a Pager with both fields set.
        conversionService.addConverter(new PagerConverter());
        Pager pager = conversionService.convert("{\"pageNumber\":2,\"pageSize\":20}", Pager.class);
        assertEquals(2, pager.getPageNumber());
        assertEquals(20, pager.getPageSize());
    }

    @Test
    void moduleUriIsPrefixedWithTheModuleName() {
        // The anonymous subclass only supplies the module name that the URI prefix is built from.
        AdminAct act = new AdminAct() {
            @Override
            public String getModuleName() {
                return "user";
            }
        };
        // Module name, a slash, then the given URI.
        assertEquals("user/list", act.doPackageURI("list"));
    }
}
