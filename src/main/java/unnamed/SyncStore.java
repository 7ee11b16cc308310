package unnamed;

/** A recomposer's shared state as SwitchFunction kind 8 ends it: its lock, the error it closed with, its state slot. */
public abstract class SyncStore {
    public final Object lock = new Object();
    public Throwable error;
    public ItemSink state;

    /** Its states; ShutDown is the one SwitchFunction kind 8 sets. */
    public enum State {
        ShutDown
    }
}
