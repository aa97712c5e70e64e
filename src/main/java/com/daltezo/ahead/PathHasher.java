package com.daltezo.ahead;

import cn.hutool.crypto.digest.DigestUtil;

/** Turns any text into a fixed-length name that is safe in a file path (its MD5 in hex). */
public class PathHasher {

    public static String hash(String content) {
        return DigestUtil.md5Hex(content);
    }
}
