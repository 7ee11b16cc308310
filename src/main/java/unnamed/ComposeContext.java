package unnamed;

/** Compose's composer under another of its minified names; {@link UiComposer} carries the members. */
public abstract class ComposeContext extends Composer {
    ComposeContext(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
