package com.evvemex.base.http.Exception;

/**
 * The server answered that the usk is no longer valid (code 019).
 */
public class UskExpiredException extends RuntimeException {
}
