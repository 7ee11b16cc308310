/*
 * Supplies an activity's Compose content, drawing the backup import screen for the stored URI and
 * activity on each composition pass unless Compose says the pass can be skipped.
 */
package unnamed;

import android.net.Uri;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The content of the activity's composition: {@link ConfirmScreensKt#BackupImportScreen}; kind as the caller gives it. */
public final class BackupImportContent implements Function2<Composer, Integer, Unit> {
    public final Uri uri;
    public final ComponentActivity activity;
    public final int kind;

    public BackupImportContent(Uri uri, ComponentActivity activity, int kind) {
        this.uri = uri;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Low bits equal to 2 with a skipping composer mean nothing changed, so the group is
        // skipped and the earlier output stays.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ConfirmScreensKt.BackupImportScreen(uri, activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
