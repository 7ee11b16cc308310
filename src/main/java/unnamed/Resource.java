package unnamed;

/** Disposes values handed to it (SwitchFunction kind 7). */
public interface Resource {
    void dispose(Object value);
}
