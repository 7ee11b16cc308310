package unnamed;

/** Compose's State under the name LazyListItems gives it; {@link StateBridge} implements it. */
public interface ReadableState extends androidx.compose.runtime.State<Object> {
}
