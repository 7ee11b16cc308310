/*
 * Wraps a non-null Throwable as a Result; getClass() throws on a null cause.
 */
package unnamed;

public final class Failure3 extends Result {
	public final Throwable cause;

	public Failure3(Throwable cause) {
		super(Integer.MAX_VALUE);
		cause.getClass();
		this.cause = cause;
	}
}
