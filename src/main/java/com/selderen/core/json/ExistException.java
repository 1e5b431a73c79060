package com.selderen.core.json;

public class ExistException extends JsonException {
    /**
     * Shadows Throwable's message for use in this class only.
     */
    private String message;
    /**
     * Field initializers run before the constructor body, so message is still null here. The msg
     * is set later by each constructor that takes one.
     */
    private JsonResp e = new JsonResp().code(JsonCodeEnum.EXISTING,message);
    
    private static final long serialVersionUID = 1L;
    public ExistException() {
        setJsonResp( e);
    }
    
    public ExistException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace); 
        this.message = message;
        e.setMsg(message);
        setJsonResp(e);
    }
    /**
     * The second argument is not a Throwable cause. It becomes the response data.
     */
    public <T> ExistException(String message, T cause) {
        super(message); 
        this.message = message;
        e.setMsg(message);
        e.setData(cause);
        setJsonResp(e);
    }
    
    public ExistException(String message, Throwable cause) {
        super(message, cause);
        this.message = message;
        e.setMsg(message);
        setJsonResp(e);
    }
    public ExistException(String message) {
        super(message);
        this.message = message;
        e.setMsg(message);
        setJsonResp(e);
    }
    /**
     * This constructor builds no JsonResp of its own.
     */
    public ExistException(Throwable cause) {
        super(cause);
    }
    
}
