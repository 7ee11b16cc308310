package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's Continuation under its minified name. {@link fi2#wrap} makes any real continuation
 * one of these, so the casts of the suspend lambdas hold.
 */
public interface fy extends Continuation<Object> {
}
