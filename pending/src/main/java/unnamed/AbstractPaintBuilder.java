/*
 * Abstract base that adds nothing to FloatMath; subclasses supply all behavior.
 */
package unnamed;

public abstract class AbstractPaintBuilder extends FloatMath {
}
