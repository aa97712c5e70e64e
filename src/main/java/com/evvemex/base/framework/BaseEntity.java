package com.evvemex.base.framework;

import java.io.Serializable;

/**
 * Base of the JSON beans, so they can travel in a Bundle or Intent.
 */
public class BaseEntity implements Serializable {
}
