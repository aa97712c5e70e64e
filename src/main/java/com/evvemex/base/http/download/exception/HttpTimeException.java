/*
 * An unchecked exception whose message is either passed in directly or looked up from an int
 * result code.
 */
package com.evvemex.base.http.download.exception;

public class HttpTimeException extends RuntimeException {
    public static final int NO_DATA = 0x2;
    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }

    public HttpTimeException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    /**
     * NO_DATA (0x2) maps to a fixed no-data text, and any other code, including 0, gives "error".
     */
    public static String getApiExceptionMessage(int code) {
        String message ;
        switch (code) {

            case NO_DATA:
                message = "无数据";
                break;
            default:
                message = "error";
        }
        return message;
    }
}
