package unnamed;

/** Compose's State under its minified name; {@link StateBridge} implements it. */
public interface nf2 extends androidx.compose.runtime.State<Object> {
}
