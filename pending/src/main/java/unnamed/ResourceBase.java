/*
 * Abstract subtype of ElementBase that declares no members of its own.
 */
package unnamed;

public abstract class ResourceBase extends ElementBase {}
