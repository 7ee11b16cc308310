package unnamed;

/** Kotlin's Function marker under the name the minified code gives it. */
public interface Invocable extends kotlin.Function<Object> {
}
