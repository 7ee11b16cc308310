/*
 * Lists three transaction modes: deferred, immediate and exclusive.
 */
package unnamed;

public enum TransactionType {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE
}
