/*
 * Static helpers that read a hutool Resource as text in a given charset or in UTF-8, or as raw
 * bytes, or open it as a buffered reader.
 */
package com.daltezo.ahead;

import cn.hutool.core.io.IORuntimeException;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.io.resource.Resource;
import cn.hutool.core.util.CharsetUtil;

import java.io.BufferedReader;
import java.nio.charset.Charset;

public final class ReaderUtils {

    public static String readString(Resource reader,
                                    Charset charset) throws IORuntimeException {
        // IoUtil.read reads the reader from the Resource through to its end and returns the text.
        return IoUtil.read(reader.getReader(charset));
    }

    public static BufferedReader openReader(Resource resource,
                                            Charset charset) {
        // The stream is opened here and stays open inside the returned reader, so the caller must
        // close that reader.
        return IoUtil.getReader(resource.getStream(), charset);
    }

    public static String readUtf8String(Resource reader) throws IORuntimeException {
        return reader.readStr(CharsetUtil.CHARSET_UTF_8);
    }

    public static byte[] readBytes(Resource reader) throws IORuntimeException {
        return IoUtil.readBytes(reader.getStream());
    }
}
