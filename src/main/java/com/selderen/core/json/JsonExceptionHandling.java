/*
 * Static helpers that turn check results into thrown JsonException subtypes or build ready-made
 * JsonResp values. Numeric keys in exs choose the exception class, which getException creates by
 * reflection through its String constructor and then throws, so the throwing helpers never return
 * normally. Other helpers build success or failure responses, throw a plain JsonException with a
 * chosen code, or parse JSON into a JsonResp.
 */
package com.selderen.core.json;

import com.google.gson.Gson;
import com.selderen.utils.EntityUtils;
import com.selderen.utils.StringUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonExceptionHandling {
    /**
     * Maps keys to exception classes: 0 parameter, 1 fail, 2 empty, 3 login expired. Every mapped
     * class needs a public String constructor for getException.
     */
    public static final Map<Integer,Class<? extends JsonException>> exs = new HashMap<>();
    public static final Logger log = LoggerFactory.getLogger(JsonExceptionHandling.class);
    static{
        exs.put(0, ParameterException.class);
        exs.put(1, FailException.class);
        exs.put(2, EmptyException.class);
        exs.put(3, LoginExpiredException.class);
    }
    /**
     * Ignores its argument and always returns false.
     */
    public boolean handing(Exception e){
        return false;
    }
    
    public static void parameter(String message)  {
        getException(message, 0);
    }
    
    public static void parameter(String message,String... name)  {
        // Only a blank name array reaches the throwing parameter(message); any other array returns
        // without throwing.
        if(StringUtil.isBlank(name)){
            parameter(message);
        }
    }
    
    public static JsonException getException(String message,Integer key){
        RuntimeException instance = null;
        try {
            // An unmapped key gives null here. The NullPointerException that follows is caught
            // below and rethrown as a JsonException, as is any constructor failure.
            Class<? extends JsonException> exceptionClass = exs.get(key);
            Constructor<? extends JsonException> constructor = exceptionClass.getConstructor(String.class);
            instance = constructor.newInstance(message);
        } catch (Exception e) {
            log.error("创建实例失败",e);
            throw new JsonException("创建实例失败",e);
        }
        // The declared return type is never used, because the method always ends by throwing.
        throw instance;
    }
    
    public static RuntimeException getException(Integer key){
        // The inner call throws first, so this outer throw is never reached.
        throw getException(null,key);
    }
    
    public static void fail(String message)  {
        getException(message,1);
    }
    
    public static void empty(String message){
        getException(message, 2);
    }
    
    public static void loginExpired(String message)  {
        // Throws a plain JsonException carrying the OVERTIME code, not the LoginExpiredException
        // mapped at key 3.
        codeEx(JsonCodeEnum.OVERTIME, message);
    }
    
    public static void loginExpired()  {
        codeEx(JsonCodeEnum.OVERTIME, "用户未登录或已过期");
    }
    
    public static void empty(){
        // Takes the default empty-response text from JsonResp.toEmpty() so the thrown
        // EmptyException carries it.
        JsonResp jsonResp = JsonResp.toEmpty();
        getException(jsonResp.getMsg(),2);
    }
    
    public static void fail(){
        fail(null);
    }
    
    public static void parameter(){
        parameter(null);
    }
    
    public static JsonResp toFail(String message){
        JsonResp<JsonResp> json = new JsonResp<>();
        json.setCode(JsonCodeEnum.FAIL);
        json.success(message);
        return json;
    }
    public static JsonResp toFail(){
        return toFail(null);
    }
    public static JsonResp toSu(String message){
        JsonResp<JsonResp> json = new JsonResp<>();
        json.setCode(JsonCodeEnum.SUCCESS);
        json.success(message);
        return json;
    }
    public static JsonResp toSu(){
        return toSu(null);
    }
    public static JsonResp parse(String jsonStr){
        JsonResp json = null;
        try {
            // Malformed input is logged at info level and returns null, so callers must check for
            // null.
            json = new Gson().fromJson(jsonStr,JsonResp.class);
        } catch (Exception e) {
            log.info("json转换失败",e);
        }
        return json;
    }
    
    public static void codeEx(JsonCodeEnum jsonCodeEnum,String message)  {
        // Expects the no-argument JsonException to already hold a JsonResp, whose code and message
        // are overwritten before the throw.
        JsonException codeException = new JsonException();
        JsonResp jsonResp = codeException.getJsonResp();
        jsonResp.setCode(jsonCodeEnum);
        jsonResp.setMsg(message);
        throw codeException;
    }
    
    public static void codeEx(JsonCodeEnum jsonCodeEnum) {
        codeEx(jsonCodeEnum,null);
    }
    public static void isNull(Object model,String... fields){
        boolean blank;
        try {
            blank = EntityUtils.isBlank(model, fields);
            // A false result from EntityUtils.isBlank for the model and field names throws a
            // ParameterException with a fixed message.
            if(!blank){
                parameter("参数不完整,请检查");
            }
        } catch (NoSuchMethodException|SecurityException| IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            // Reflection errors during the check become a FailException built with a null message.
            fail();
        }
    }
    public static void isNullById(Object model){
        isNull(model,"id");
    }
    public static void isNull(Object model){
        isNull(model,new String[0]);
    }
}
