package com.evvemex.base.framework;

/**
 * Minimal version written by the issue-4 helper so that the beans build before issue 3's
 * version is merged; take issue 3's.
 * Base of the request beans that do not extend BaseEntity directly.
 */
public class BaseRequest extends BaseEntity {
}
