package unnamed;

import androidx.compose.runtime.SnapshotIntStateKt;
import kotlin.Unit;

// Supplies default values, selected by kind.
public final class DefaultValueProvider implements ti0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each kind yields a fresh default or throws. Kinds 5, 11 and 15 throw because no default
        // exists and a value must be provided explicitly.
        switch (kind) {
            case 3: {
                return Unit.INSTANCE;
            }
            case 4: {
                return Unit.INSTANCE;
            }
            case 5: {
                throw new IllegalStateException("LauncherColors not provided. Wrap content in LauncherTheme.");
            }
            case 19: {
                return SnapshotIntStateKt.mutableIntStateOf(0);
            }
            // Kinds 0 to 2, 6 to 18, 20 to 28 and the default wait in the piece DefaultValueProvider.2.java.
            default: {
                return null;
            }
        }
    }
}
