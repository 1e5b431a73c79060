package com.selderen.core;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import com.selderen.core.springmvc.converter.PagerConverter;
import com.selderen.utils.Pager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.http.HttpServletRequest;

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
        FilterChain handler = (req, res) -> {
            HttpServletRequest r = (HttpServletRequest) req;
            reads.add(StreamUtils.copyToString(r.getInputStream(), UTF_8));
            reads.add(StreamUtils.copyToString(r.getInputStream(), UTF_8));
            reads.add(r.getReader().readLine());
            reads.add(HttpUtilsKt.getPayload(r));
            reads.add(Requests.INSTANCE.getRequestPayload(r));
        };
        new HttpServletRequestReplacedFilter().doFilter(request, new MockHttpServletResponse(), handler);
        assertEquals(Collections.nCopies(5, body), reads);
    }

    @Test
    void multipartRequestPassesUnwrapped() throws Exception {
        MockMultipartHttpServletRequest request = new MockMultipartHttpServletRequest();
        MockFilterChain chain = new MockFilterChain();
        new HttpServletRequestReplacedFilter().doFilter(request, new MockHttpServletResponse(), chain);
        assertSame(request, chain.getRequest());
    }

    @Test
    void conversionServiceTurnsRequestTextIntoPager() {
        DefaultConversionService conversionService = new DefaultConversionService();
        conversionService.addConverter(new PagerConverter());
        Pager pager = conversionService.convert("{\"pageNumber\":2,\"pageSize\":20}", Pager.class);
        assertEquals(2, pager.getPageNumber());
        assertEquals(20, pager.getPageSize());
    }

    @Test
    void moduleUriIsPrefixedWithTheModuleName() {
        AdminAct act = new AdminAct() {
            @Override
            public String getModuleName() {
                return "user";
            }
        };
        assertEquals("user/list", act.doPackageURI("list"));
    }
}
