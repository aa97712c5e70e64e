/*
 * Reads an entire InputStream into a String by copying characters through a buffer into a
 * StringWriter.
 */
package com.daltezo.ahead;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class StreamUtils {

    public static final String readToString(InputStream input) throws IOException {

        StringWriter sw = null;
        try {
            // available() only sizes the writer's starting buffer; zero or negative falls back to
            // 16, and the writer grows as needed.
            int capacity = input.available();
            if (capacity <= 0) {
                capacity = 16;
            } // need *some* capacity

            sw = new StringWriter(capacity);
            // InputStreamReader uses the platform default charset, and the input stream is not
            // closed here.
            copy(new InputStreamReader(input), sw, 1024);
            return sw.toString();
        } finally {
            if(sw != null) {
                try {
                    sw.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies chunks of up to bufferSize characters until read returns -1; neither reader nor
     * writer is closed.
     */
    public static final void copy(Reader input, Writer output, int bufferSize) throws IOException {

        char[] buffer = new char[bufferSize];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
    }
}
