package unnamed;

/** Compose's composer under another of its minified names; {@link UiComposer} carries the members. */
public abstract class Composer extends ak0 {
    Composer(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
