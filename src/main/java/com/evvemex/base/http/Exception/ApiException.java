/*
 * A checked exception that carries a code and a message meant for display, kept apart from the
 * detail message held by Throwable; toString prints only code and displayMessage.
 */
package com.evvemex.base.http.Exception;

public class ApiException extends Exception {
    public String code;
    public String displayMessage;

    /**
     * This calls the no-argument super constructor, so getMessage() returns null and only code and
     * displayMessage carry information.
     */
    public ApiException(String code, String displayMessage) {
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public ApiException(String code, String detailMessage, String displayMessage) {
        super(detailMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    @Override
    public String toString() {
        return "ApiException{" +
                "code='" + code + '\'' +
                ", displayMessage='" + displayMessage + '\'' +
                '}';
    }

}
