package unnamed;

/**
 * Compose's Modifier.Companion (the empty modifier, itself a Modifier) under its minified name;
 * {@link ModifierBridge} implements it.
 */
public interface oa1 extends ra1 {
}
