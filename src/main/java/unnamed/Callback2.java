package unnamed;

/** Kotlin's Function2 under another minified name. */
public interface Callback2 extends Lambda2 {
}
