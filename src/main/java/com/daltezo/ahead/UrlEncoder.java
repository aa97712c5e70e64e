package com.daltezo.ahead;

import cn.hutool.core.codec.PercentCodec;

public class UrlEncoder {
    public static final PercentCodec urlEncoder;

    static {
        // Starts from unreserved characters, then encodes '~', keeps '*' and writes a space as
        // '+'.
        PercentCodec codec = PercentCodec.of(UriCharsets.UNRESERVED);
        codec.removeSafe('~');
        codec.addSafe('*');
        codec.setEncodeSpaceAsPlus(true);
        urlEncoder = codec;
    }
}
