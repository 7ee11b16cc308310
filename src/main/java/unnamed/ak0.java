package unnamed;

/** Compose's composer under another of its minified names; {@link UiComposer} carries the members. */
public abstract class ak0 extends UiComposer {
    ak0(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
