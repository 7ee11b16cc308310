package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.evreto.launcher.LauncherActivity;

/**
 * The launcher's root content. Its root composable is ComposeUtils.showViewModelBox (the home and
 * drawer sheet host, which gets LauncherViewModel from the activity's factory); until that file
 * compiles, the root composes the bare home surface (LauncherRootKt.LauncherRoot).
 */
public final class LauncherContent implements Function2<Composer, Integer, Unit> {
    public final LauncherActivity activity;
    public final int kind;

    public LauncherContent(LauncherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LauncherRootKt.LauncherRoot(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
