package com.daltezo.ahead;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes to the target with <, >, & and " replaced by their HTML entities. Closing it leaves the
 * target open.
 */
public class HtmlEscapingWriter extends Writer {
    public final HtmlEscapingWrapper wrapper;
    public final Writer out;

    public HtmlEscapingWriter(HtmlEscapingWrapper wrapper, Writer out) {
        this.wrapper = wrapper;
        this.out = out;
    }

    public static char[] escape(int c) {
        switch (c) {
            case '<': return HtmlEscapingWrapper.getLt();
            case '>': return HtmlEscapingWrapper.getGt();
            case '&': return HtmlEscapingWrapper.getAmp();
            case '"': return HtmlEscapingWrapper.getQuot();
            default: return null;
        }
    }

    @Override
    public void write(int c) throws IOException {
        char[] entity = escape(c);
        if (entity != null) {
            out.write(entity);
        } else {
            out.write(c);
        }
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        int start = off;
        int end = off + len;
        for (int i = off; i < end; i++) {
            char[] entity = escape(cbuf[i]);
            if (entity != null) {
                out.write(cbuf, start, i - start);
                out.write(entity);
                start = i + 1;
            }
        }
        out.write(cbuf, start, end - start);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() {
    }
}
