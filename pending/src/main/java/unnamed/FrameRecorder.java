/*
 * Records a millisecond time per int slot; only clear is abstract, and every other method defaults
 * to zero or does nothing.
 */
package unnamed;

public interface FrameRecorder {
    default int size() {
        return 0;
    }

    void clear();

    default long getTime(int slot) {
        return 0L;
    }

    default void onChange(RecordTarget target) {
    }

    default void setTime(int slot, long ms) {
    }
}
