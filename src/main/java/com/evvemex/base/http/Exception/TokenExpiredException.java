package com.evvemex.base.http.Exception;

/**
 * The server answered that the login token is no longer valid (codes 401 and 702).
 */
public class TokenExpiredException extends RuntimeException {
}
