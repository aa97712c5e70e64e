package com.evvemex.base.framework;

/**
 * The backend's reply envelope: a status code ("200" or "0" is success), a message and the data.
 */
public class BaseResponse<T> extends BaseEntity {

    public String code;
    public String message;
    public T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
