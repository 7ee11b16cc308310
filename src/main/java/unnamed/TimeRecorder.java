package unnamed;

/** Takes a time in milliseconds; BackgroundTask variant 3 hands it the current time. */
public interface TimeRecorder {
    void record(long timeMillis);
}
