package com.evvemex.base.framework;

import java.io.Serializable;

/**
 * Minimal version written by the issue-4 helper so that the beans build before issue 3's
 * version is merged; take issue 3's.
 * Base of the request and response beans.
 */
public class BaseEntity implements Serializable {
}
