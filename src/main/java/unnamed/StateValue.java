package unnamed;

/** Compose's State under another name; {@link StateBridge} implements it. */
public interface StateValue extends nf2 {
}
