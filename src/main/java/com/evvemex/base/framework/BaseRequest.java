package com.evvemex.base.framework;

/**
 * Base of the request bodies sent to the backend.
 */
public class BaseRequest extends BaseEntity {
}
