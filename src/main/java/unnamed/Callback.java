package unnamed;

/** Kotlin's Function1 under the name the minified code gives it; a Lambda1, as HomeContent casts it. */
public interface Callback extends Lambda1 {
}
