package com.daltezo.ahead;

/**
 * The token-check proxy for the server API.
 */
public class ServerServiceWrapper extends ServiceWrapper {
}
