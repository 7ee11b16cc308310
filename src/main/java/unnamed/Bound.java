/*
 * A two-valued enum with the constants Min and Max.
 */
package unnamed;

public enum Bound {
    Min,
    Max
}
