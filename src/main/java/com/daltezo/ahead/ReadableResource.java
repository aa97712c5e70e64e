package com.daltezo.ahead;

import cn.hutool.core.io.resource.Resource;

/**
 * A hutool Resource: a named stream that can be read as bytes, a reader or text.
 */
public interface ReadableResource extends Resource {
}
