/*
 * Raises the started and resumed counters it shares with ActivityLifecycleTracker after each
 * activity starts or resumes, and reacts when the first activity arrives.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class ResumeCallbacks extends CallbacksAdapter {

    final TrackerState tracker;

    public ResumeCallbacks(TrackerState trackerState) {
        this.tracker = trackerState;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        TrackerState trackerState = this.tracker;
        int i = trackerState.resumedCounter + 1;
        trackerState.resumedCounter = i;
        // Only the zero-to-one transition matters. If a pause was already sent, ON_RESUME goes
        // out; otherwise the pending pause runnable is cancelled, so no pause is reported for a
        // switch between activities.
        if (i == 1) {
            if (trackerState.pauseSent) {
                trackerState.registry.dispatch(LifecycleEvent.ON_RESUME);
                trackerState.pauseSent = false;
            } else {
                Handler handler = trackerState.handler;
                handler.getClass();
                handler.removeCallbacks(trackerState.delayedPauseRunnable);
            }
        }
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        TrackerState trackerState = this.tracker;
        int i = trackerState.startedCounter + 1;
        trackerState.startedCounter = i;
        // ON_START is dispatched only when a stop was sent earlier.
        if (i == 1 && trackerState.stopSent) {
            trackerState.registry.dispatch(LifecycleEvent.ON_START);
            trackerState.stopSent = false;
        }
    }
}
