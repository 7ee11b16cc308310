package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import org.evreto.launcher.BackupImportActivity;
import org.evreto.launcher.LauncherActivity;
import org.evreto.launcher.PinRequestActivity;

/**
 * Injects an activity once its context is available, before its onCreate runs: kind 0
 * BackupImportActivity, 1 LauncherActivity, 2 PinRequestActivity. The activities take no members
 * from the graph, so injecting makes the activity's component, through which the activity and its
 * view models reach the graph.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Object activity;
    public final int kind;

    public ContextAvailableListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        switch (kind) {
            case 0: {
                BackupImportActivity target = (BackupImportActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    target.componentManager();
                }
                return;
            }
            case 1: {
                LauncherActivity target = (LauncherActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    target.componentManager();
                }
                return;
            }
            default: {
                PinRequestActivity target = (PinRequestActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    target.componentManager();
                }
            }
        }
    }
}
