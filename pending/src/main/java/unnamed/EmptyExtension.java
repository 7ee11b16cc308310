/*
 * Declares a final subclass of BaseIterator that adds no members.
 */
package unnamed;

public final class EmptyExtension extends BaseIterator {}
