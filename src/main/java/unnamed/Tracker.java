package unnamed;

/** A tracker SwitchFunction kinds 3 and 6 drive: its enabled flag goes out on its sink; a session ends through finish. */
public abstract class Tracker {
    public ItemSink sink;

    public abstract Boolean isEnabled();

    public abstract void finish(Session session);
}
