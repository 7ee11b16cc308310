/*
 * Wraps a source and checks that exactly expectedLength bytes pass through it. read forwards each
 * request to the delegate, adds what it returns to bytesRead, and throws an IOException when the
 * stream ends early or runs past that length. With enforceLength set, it also caps each request at
 * the bytes still owed.
 */
package unnamed;

import java.io.IOException;

public final class FixedLengthSource extends DelegatingSource {
    public long bytesRead;
    public final long expectedLength;
    public final boolean enforceLength;

    public FixedLengthSource(Source2 source2, long j, boolean z) {
        super(source2);
        this.expectedLength = j;
        this.enforceLength = z;
    }

    @Override
    public final long read(SegmentedBuffer buffer, long j) throws IOException {
        buffer.getClass();
        long j2 = this.bytesRead;
        long j3 = this.expectedLength;
        if (j2 > j3) {
            j = 0;
        } else if (this.enforceLength) {
            long j4 = j3 - j2;
            if (j4 == 0) {
                return -1L;
            }
            j = Math.min(j, j4);
        }
        long count = this.delegate.read(buffer, j);
        if (count != -1) {
            this.bytesRead += count;
        }
        long j5 = this.bytesRead;
        if ((j5 >= j3 || count != -1) && j5 <= j3) {
            return count;
        }
        // On overrun, the buffer is drained and refilled with all but the excess bytes. For
        // example, with expected 100, 90 already read and 20 returned, the buffer's last 10 bytes
        // are dropped before the exception is thrown.
        if (count > 0 && j5 > j3) {
            // Drop the bytes that went past the expected length
            long j6 = buffer.size - (j5 - j3);
            SegmentedBuffer buffer2 = new SegmentedBuffer();
            while (buffer.read(buffer2, 8192L) != -1) {
            }
            buffer.write(buffer2, j6);
            buffer2.skip(buffer2.size);
        }
        StringBuilder sb = new StringBuilder("expected ");
        sb.append(j3);
        sb.append(" bytes but got ");
        sb.append(this.bytesRead);
        throw new IOException(sb.toString());
    }
}
