package com.daltezo.ahead;

import cn.hutool.core.io.IORuntimeException;

import java.io.BufferedReader;
import java.nio.charset.Charset;

/**
 * Helpers that read a resource as text, bytes or a reader.
 */
public final class ReaderUtils {

    public static String readString(ReadableResource reader,
                                    Charset charset) throws IORuntimeException {
        // The charset is applied when the reader is opened.
        return IoHelper.readText(reader.getReader(charset));
    }

    public static BufferedReader openReader(ReadableResource resource,
                                            Charset charset) {
        return IoHelper.getReader(resource.getStream(), charset);
    }

    public static String readUtf8String(ReadableResource reader) throws IORuntimeException {
        return reader.readStr(CharsetConstants.UTF_8);
    }

    public static byte[] readBytes(ReadableResource reader) throws IORuntimeException {
        return IoHelper.readBytes(reader.getStream());
    }
}
