/*
 * Checks that every JsonException subclass builds its response with the expected code, message and
 * data, and that none is marked successful. A null message falls back to the enum's default text,
 * and the two-argument forms also set data. The two phone exceptions use fixed messages under
 * EXISTING.
 */
package com.selderen.core.json;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class JsonExceptionsTest {
    /**
     * Shared with other test classes; each check labels its failure with the exception's simple
     * class name so a mismatch points at the class.
     */
    static void assertResp(JsonException e, JsonCodeEnum code, String msg, Object data) {
        JsonResp resp = e.getJsonResp();
        assertEquals(code.getCode(), resp.getCode(), e.getClass().getSimpleName());
        assertFalse(resp.isSuccess(), e.getClass().getSimpleName());
        assertEquals(msg, resp.getMsg(), e.getClass().getSimpleName());
        assertEquals(data, resp.getData(), e.getClass().getSimpleName());
    }

    /**
     * Shorthand for exceptions whose response carries no data.
     */
    static void assertResp(JsonException e, JsonCodeEnum code, String msg) {
        assertResp(e, code, msg, null);
    }

    @Test
    void eachExceptionCarriesItsCodeMessageAndData() {
        // Typed as String so passing it resolves to the String-message constructor.
        String nullMessage = null;
        assertResp(new AuthorizationException(), JsonCodeEnum.NOT_AUTHORIZATION, JsonCodeEnum.NOT_AUTHORIZATION.getMessage());
        assertResp(new AuthorizationException(nullMessage), JsonCodeEnum.NOT_AUTHORIZATION, JsonCodeEnum.NOT_AUTHORIZATION.getMessage());
        assertResp(new AuthorizationException("无权访问", 1), JsonCodeEnum.NOT_AUTHORIZATION, "无权访问", 1);
        assertResp(new HangInAirException(nullMessage), JsonCodeEnum.HANG_IN_AIR, JsonCodeEnum.HANG_IN_AIR.getMessage());
        assertResp(new HangInAirException("排队中", 2), JsonCodeEnum.HANG_IN_AIR, "排队中", 2);
        assertResp(new InsufficientException(nullMessage), JsonCodeEnum.INSUFFICIENT, JsonCodeEnum.INSUFFICIENT.getMessage());
        assertResp(new InsufficientException("库存不足", 3), JsonCodeEnum.INSUFFICIENT, "库存不足", 3);
        assertResp(new NonsupportException(nullMessage), JsonCodeEnum.NONSUPPORT, JsonCodeEnum.NONSUPPORT.getMessage());
        assertResp(new NonsupportException("不支持", 4), JsonCodeEnum.NONSUPPORT, "不支持", 4);
        assertResp(new StatusDisabledException(nullMessage), JsonCodeEnum.STATUS_DISABLED, JsonCodeEnum.STATUS_DISABLED.getMessage());
        assertResp(new StatusDisabledException("已禁用", 5), JsonCodeEnum.STATUS_DISABLED, "已禁用", 5);
        assertResp(new ExistException("已存在", 6), JsonCodeEnum.EXISTING, "已存在", 6);
        assertResp(new PhoneExistException(), JsonCodeEnum.EXISTING, "手机号码已存在");
        assertResp(new PhoneNotExistException(), JsonCodeEnum.EXISTING, "手机号码不存在");
        assertResp(new EmptyException(), JsonCodeEnum.EMPTY, JsonCodeEnum.EMPTY.getMessage());
        assertResp(new EmptyException("没有数据"), JsonCodeEnum.EMPTY, "没有数据");
        // SkipException also reports EMPTY with EMPTY's default message.
        assertResp(new SkipException(), JsonCodeEnum.EMPTY, JsonCodeEnum.EMPTY.getMessage());
        assertResp(new LoginExpiredException(), JsonCodeEnum.OVERTIME, JsonCodeEnum.OVERTIME.getMessage());
        assertResp(new LoginExpiredException("请重新登录"), JsonCodeEnum.OVERTIME, "请重新登录");
        assertResp(new ParameterException(), JsonCodeEnum.PARAMETER, JsonCodeEnum.PARAMETER.getMessage());
        assertResp(new ParamNullException("缺少参数", 7), JsonCodeEnum.PARAMETER, "缺少参数", 7);
        // The null reaches FailException's own check, which swaps in FAIL's default message.
        assertResp(new FailException(null), JsonCodeEnum.FAIL, JsonCodeEnum.FAIL.getMessage());
        // The base class keeps the FAIL code and uses its message as msg.
        assertResp(new JsonException("出错了"), JsonCodeEnum.FAIL, "出错了");
    }
}
