package unnamed;

/** The open drawer folder's app chip (FolderChip), as MultiSlotContent draws it. */
public final class Chip {
    private Chip() {
    }

    /** The app, its colour seed, the modifier with its clicks, and whether it is in the folder (selected). */
    public static void showChip(AppItem app, long seed, androidx.compose.ui.Modifier modifier, float elevation, boolean enabled,
            int maxLines, boolean compact, int slot, boolean selected, float spacing, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        DrawerContentKt.FolderChip(app, ModifierBridge.unwrap(modifier), selected, composer, 0);
    }
}
