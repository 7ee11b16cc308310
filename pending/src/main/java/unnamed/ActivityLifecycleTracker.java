/*
 * Counts started and resumed activities in a shared TrackerState and turns the counter transitions
 * into lifecycle events on its registry. ResumeCallbacks, registered on each activity before it is
 * created, raises the counters, and this class lowers them.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public final class ActivityLifecycleTracker extends CallbacksAdapter {

    final TrackerState tracker;

    public ActivityLifecycleTracker(TrackerState trackerState) {
        this.tracker = trackerState;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        TrackerState trackerState = this.tracker;
        int i = trackerState.resumedCounter - 1;
        trackerState.resumedCounter = i;
        // Only the last resumed activity to pause posts the delayed runnable, and ResumeCallbacks
        // removes it if another activity resumes within the 700 ms.
        if (i == 0) {
            Handler handler = trackerState.handler;
            handler.getClass();
            handler.postDelayed(trackerState.delayedPauseRunnable, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        activity.registerActivityLifecycleCallbacks(new ResumeCallbacks(this.tracker));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        TrackerState trackerState = this.tracker;
        int i = trackerState.startedCounter - 1;
        trackerState.startedCounter = i;
        // ON_STOP needs both zero started activities and pauseSent set, so it is dispatched only
        // while pauseSent is true.
        if (i == 0 && trackerState.pauseSent) {
            trackerState.registry.dispatch(LifecycleEvent.ON_STOP);
            trackerState.stopSent = true;
        }
    }
}
