package com.daltezo.ahead;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Replays a byte array: rewind goes back to the mark set at its start.
 */
public class ByteArrayReplayInputStream extends ReplayInputStream {

    public final ByteArrayInputStream in;

    public ByteArrayReplayInputStream(ByteArrayInputStream in) {
        this.in = in;
    }

    @Override
    public void rewind() {
        in.reset();
    }

    @Override
    public int read() throws IOException {
        return in.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return in.read(b, off, len);
    }

    @Override
    public int available() throws IOException {
        return in.available();
    }
}
