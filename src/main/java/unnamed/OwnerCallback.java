package unnamed;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;

/** A no-argument callback over a captured owner; kind picks what it does. */
public final class OwnerCallback implements ClickAction {
    public final int kind;
    public final Object owner;

    public OwnerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 25: {
                // The preferences file from the owner, which must end in .preferences_pb; the
                // storage gets its absolute form.
                File file = (File) ((Function0) owner).invoke();
                if (!FilesKt.getExtension(file).equals("preferences_pb")) {
                    throw new IllegalStateException("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb");
                }
                return file.getAbsoluteFile();
            }
            default:
                throw new IllegalArgumentException("OwnerCallback kind " + kind);
        }
    }
}
