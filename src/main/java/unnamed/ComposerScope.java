package unnamed;

/** The composer bridge every composer name casts to; made by {@link UiComposer#of}. */
public final class ComposerScope extends GroupComposer {
    ComposerScope(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
