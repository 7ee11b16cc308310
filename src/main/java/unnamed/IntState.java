package unnamed;

/** Compose's State under another name LazyListItems gives it; {@link StateBridge} implements it. */
public interface IntState extends ReadableState {
}
