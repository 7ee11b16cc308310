package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Implementation of SeekableByteOrderedDataInput which forwards most calls to a wrapped {@code InputStream}
 * but extends it with limited seek support, using marks.
 * <br/>This is NOT thread-safe.
 */
public final class SeekableByteInputStream extends ByteOrderedInputStream {

    /**
     * Constructs a new SeekableByteOrderedDataInputStream by wrapping the supplied InputStream.
     * Fails if the wrapped input stream does not support mark/reset.
     *
     * @param stream {@code InputStream} to wrap
     */
    public SeekableByteInputStream(InputStream stream) {
        super(stream);
        // Mark/reset is required because a backward seek resets to the start.
        if (!stream.markSupported()) {
            Errors.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
        // Marks the start with the largest read limit so reset can always return to position 0,
        // however far the stream has been read.
        this.stream.mark(Integer.MAX_VALUE);
    }

    /**
     * Constructs a new SeekableByteOrderedDataInputStream by wrapping a byte-array.
     *
     * @param bytes array to create {@code InputStream} from and wrap with {@code SeekableByteOrderedDataInputStream}
     */
    public SeekableByteInputStream(byte[] bytes) {
        super(bytes);
        this.stream.mark(Integer.MAX_VALUE);
    }

    /**
     * Seeks to the target position in the input stream. If the target lies behind the current
     * position, the stream is reset to its beginning first; then it skips forward to the target.
     *
     * @param position Target position in the stream to seek to.
     * @throws IOException on failure to reset or skip within the stream.
     */
    public final void seek(long position) throws IOException {
        long skipPosition = position;
        // A backward seek resets and then skips the full target; a forward seek skips only the
        // difference. E.g. at 100, seeking 40 resets and skips 40; at 40, seeking 100 skips 60.
        if (this.position > position) {
            this.position = 0;
            stream.reset();
        } else {
            skipPosition -= this.position;
        }
        skipFully((int) skipPosition); // FIXME: Potential overflow
    }

}
