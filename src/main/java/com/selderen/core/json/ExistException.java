/*
 * Exception whose JsonResp has the EXISTING code. Each instance builds one response in resp,
 * applies any message and data to it, and then hands it to setJsonResp.
 */
package com.selderen.core.json;

public class ExistException extends JsonException {
    private String message;
    /**
     * Field initializers run after super(...) returns and before the constructor body, so message
     * is still null here. Constructors that take a message apply it afterwards with setMsg.
     */
    private JsonResp resp = new JsonResp().code(JsonCodeEnum.EXISTING,message);
    
    private static final long serialVersionUID = 1L;
    public ExistException() {
        setJsonResp( resp);
    }
    
    public ExistException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace); 
        this.message = message;
        resp.setMsg(message);
        setJsonResp(resp);
    }
    public <T> ExistException(String message, T data) {
        super(message); 
        this.message = message;
        resp.setMsg(message);
        resp.setData(data);
        setJsonResp(resp);
    }
    
    public ExistException(String message, Throwable cause) {
        super(message, cause);
        this.message = message;
        resp.setMsg(message);
        setJsonResp(resp);
    }
    public ExistException(String message) {
        super(message);
        this.message = message;
        resp.setMsg(message);
        setJsonResp(resp);
    }
    /**
     * resp is still built here but never passed to setJsonResp.
     */
    public ExistException(Throwable cause) {
        super(cause);
    }
    
}
