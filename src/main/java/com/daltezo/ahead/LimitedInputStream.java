package com.daltezo.ahead;

import android.support.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link FilterInputStream} that, after {@link #mark(int)}, limits the data available from the
 * stream to the mark limit.
 */
public class LimitedInputStream extends FilterInputStream {

    /**
     * Integer.MIN_VALUE means no mark is set, so nothing is capped.
     */
    public int markLimit = Integer.MIN_VALUE;

    public LimitedInputStream(@NonNull InputStream in) {
        super(in);
    }

    /**
     * Decrements the mark limit by the number of bytes consumed.
     */
    public final void consume(long numBytes) {
        // A count of -1 means end of stream and must not raise the remaining limit.
        if (markLimit != Integer.MIN_VALUE && numBytes != -1) {
            markLimit = (int) (markLimit - numBytes);
        }
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        markLimit = readlimit;
    }

    /**
     * Returns numBytes capped at the mark limit, or -1 if the mark limit is exhausted.
     */
    public final long limit(long numBytes) {
        // For example, with markLimit 10, a request for 25 returns 10; with markLimit 0 it returns
        // -1.
        if (markLimit == 0) {
            return -1;
        } else if (markLimit != Integer.MIN_VALUE && numBytes > markLimit) {
            return markLimit;
        }
        return numBytes;
    }

    /**
     * Returns the lesser of the underlying available bytes and the mark limit.
     */
    @Override
    public int available() throws IOException {
        return markLimit == Integer.MIN_VALUE ? super.available()
                : Math.min(markLimit, super.available());
    }

    @Override
    public int read() throws IOException {
        // Checks the limit before reading, so a byte past the mark limit is never taken.
        if (limit(1) == -1) {
            return -1;
        }

        int read = super.read();
        consume(1);
        return read;
    }

    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int read = (int) limit(byteCount);
        if (read == -1) {
            return -1;
        }
        // Reads at most the capped count, so the marked position stays reachable by reset.
        int numBytes = super.read(buffer, byteOffset, read);
        consume(numBytes);
        return numBytes;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long limit = limit(byteCount);
        if (limit == -1) {
            // skip reports a byte count, so an exhausted limit gives 0 rather than -1.
            return 0;
        }
        long numBytes = super.skip(limit);
        consume(numBytes);
        return numBytes;
    }

    /**
     * Resets the stream and clears the mark limit.
     */
    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        markLimit = Integer.MIN_VALUE;
    }
}
