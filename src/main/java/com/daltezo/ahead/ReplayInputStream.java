package com.daltezo.ahead;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * A replay InputStream supports one or more rewind operations.
 *
 */
public abstract class ReplayInputStream extends InputStream {
    /**
     * Returns the stream to its starting position so the same bytes can be read again.
     */
    public abstract void rewind();

    /**
     * @param stream the bytes to read
     * @return a replay InputStream based on the specified bytes
     */
    public static ReplayInputStream fromByteArray(final byte[] stream) {
        ByteArrayInputStream bais = new ByteArrayInputStream(stream);
        // Marking with the full length keeps the mark valid however far the stream is read, so
        // rewind can always return to the start.
        bais.mark(stream.length);
        return new ByteArrayReplayInputStream(bais);
    }
}
