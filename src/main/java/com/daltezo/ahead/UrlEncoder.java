/*
 * A shared percent encoder built on the RFC 3986 unreserved set, with '~' encoded, '*' left as is
 * and spaces written as '+'.
 */
package com.daltezo.ahead;

import cn.hutool.core.codec.PercentCodec;
import cn.hutool.core.net.RFC3986;

public class UrlEncoder {
    public static final PercentCodec urlEncoder;

    static {
        PercentCodec codec = PercentCodec.of(RFC3986.UNRESERVED);
        codec.removeSafe('~');
        codec.addSafe('*');
        codec.setEncodeSpaceAsPlus(true);
        urlEncoder = codec;
    }
}
