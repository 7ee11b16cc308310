package unnamed;

/** A tracked session Tracker.finish ends (SwitchFunction kind 6). */
public interface Session {
}
