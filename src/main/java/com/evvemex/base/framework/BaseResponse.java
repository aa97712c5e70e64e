package com.evvemex.base.framework;

import java.io.Serializable;

/**
 * The backend's answer envelope: a code ("200" or "0" for success), a message and the data.
 */
public class BaseResponse<T> implements Serializable {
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
