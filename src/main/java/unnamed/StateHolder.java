package unnamed;

/** Compose's State under another name; {@link MutableStateHolder} extends it. */
public interface StateHolder extends nf2 {
}
