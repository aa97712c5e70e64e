package com.daltezo.ahead;

import cn.hutool.core.io.IORuntimeException;
import cn.hutool.core.io.IoUtil;

import java.io.Reader;

/**
 * Hutool's IoUtil; readText is its read(Reader): the whole reader as text, closing it.
 */
public class IoHelper extends IoUtil {

    public static String readText(Reader reader) throws IORuntimeException {
        return read(reader);
    }
}
