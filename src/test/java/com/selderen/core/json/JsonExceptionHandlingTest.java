/*
 * Tests the static helpers of JsonExceptionHandling. Guard methods throw a typed JsonException
 * when input is blank or incomplete, other helpers throw or build responses for a given code, and
 * response JSON is parsed back. Assertions reuse assertResp from JsonExceptionsTest to check code,
 * success flag, message and data together.
 */
package com.selderen.core.json;

import static com.selderen.core.json.JsonExceptionsTest.assertResp;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.selderen.example.entity.UserInfo;

import org.junit.jupiter.api.Test;

class JsonExceptionHandlingTest {
    @Test
    void parameterThrowsOnlyForABlankName() {
        // A whitespace-only value counts as blank and throws with the given message; a non-blank
        // value returns normally.
        assertResp(assertThrows(ParameterException.class, () -> JsonExceptionHandling.parameter("姓名不能为空", " ")),
                JsonCodeEnum.PARAMETER, "姓名不能为空");
        JsonExceptionHandling.parameter("姓名不能为空", "zhangSan");
    }

    @Test
    void helpersThrowTheirResponses() {
        assertResp(assertThrows(FailException.class, () -> JsonExceptionHandling.fail("保存失败")), JsonCodeEnum.FAIL, "保存失败");
        // Without a message, fail falls back to FAIL's default text.
        assertResp(assertThrows(FailException.class, JsonExceptionHandling::fail), JsonCodeEnum.FAIL, JsonCodeEnum.FAIL.getMessage());
        assertResp(assertThrows(EmptyException.class, JsonExceptionHandling::empty), JsonCodeEnum.EMPTY, JsonCodeEnum.EMPTY.getMessage());
        assertResp(assertThrows(JsonException.class, JsonExceptionHandling::loginExpired), JsonCodeEnum.OVERTIME, "用户未登录或已过期");
        assertResp(assertThrows(JsonException.class, () -> JsonExceptionHandling.codeEx(JsonCodeEnum.NONSUPPORT, "不支持")),
                JsonCodeEnum.NONSUPPORT, "不支持");
        // Key 3 maps to LoginExpiredException, so these keys are not the JsonCodeEnum numbers,
        // where OVERTIME is 4.
        assertThrows(LoginExpiredException.class, () -> JsonExceptionHandling.getException("请登录", 3));
        // An unknown key does not return null. The NullPointerException raised while creating the
        // instance is wrapped as the cause of a FAIL response with its own message.
        JsonException unknownKey = assertThrows(JsonException.class, () -> JsonExceptionHandling.getException(99));
        assertResp(unknownKey, JsonCodeEnum.FAIL, "创建实例失败");
        assertInstanceOf(NullPointerException.class, unknownKey.getCause());
    }

    @Test
    void isNullRefusesAModelWithABlankNamedField() {
        // A whitespace-only userName is enough to be refused, with a fixed message.
        assertResp(assertThrows(ParameterException.class, () -> JsonExceptionHandling.isNull(new UserInfo(1L, " ", null), "id", "userName")),
                JsonCodeEnum.PARAMETER, "参数不完整,请检查");
        assertThrows(ParameterException.class, () -> JsonExceptionHandling.isNullById(new UserInfo()));
        // A name without a getter surfaces as FailException rather than as the reflection
        // exception.
        assertThrows(FailException.class, () -> JsonExceptionHandling.isNull(new UserInfo(), "noSuchField"));
        // The third constructor argument is null yet the check passes, because only the named
        // fields are checked.
        JsonExceptionHandling.isNull(new UserInfo(1L, "zhangSan", null), "id", "userName");
        // isNullById needs only id to be set.
        JsonExceptionHandling.isNullById(new UserInfo(1L, null, null));
    }

    @Test
    void responsesAreBuiltAndParsedBack() {
        JsonResp su = JsonExceptionHandling.toSu("成功了");
        assertTrue(su.isSuccess());
        assertEquals(JsonCodeEnum.SUCCESS.getCode(), su.getCode());
        assertEquals("成功了", su.getMsg());
        JsonResp fail = JsonExceptionHandling.toFail("失败了");
        assertFalse(fail.isSuccess());
        assertEquals(JsonCodeEnum.FAIL.getCode(), fail.getCode());

        JsonResp<String> resp = new JsonResp<String>().parm("缺少参数");
        resp.setData("name");
        // Round trip through Gson: code, derived success flag, message and data all survive
        // serialization.
        JsonResp parsed = JsonExceptionHandling.parse(new Gson().toJson(resp));
        assertEquals(JsonCodeEnum.PARAMETER.getCode(), parsed.getCode());
        assertFalse(parsed.isSuccess());
        assertEquals("缺少参数", parsed.getMsg());
        assertEquals("name", parsed.getData());
        // Text that is not JSON yields null instead of an exception.
        assertNull(JsonExceptionHandling.parse("not json"));
    }
}
