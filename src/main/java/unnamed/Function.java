package unnamed;

/** Kotlin's Function marker under the name the minified code gives it. */
public interface Function extends kotlin.Function<Object> {
}
