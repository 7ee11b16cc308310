package unnamed;

/** A handle closed once its work succeeds (SwitchFunction kind 21). */
public interface Disposable {
    void close();
}
