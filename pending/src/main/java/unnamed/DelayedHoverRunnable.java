/*
 * Posted as a Runnable, it reads the holder's lastMotionEvent and lastEventTime and passes them to
 * sendSimulatedEvent, unless the pointer has already left or lifted.
 */
package unnamed;

import android.view.MotionEvent;

/** Re-sends the view's last motion event as a simulated event. */
public final class DelayedHoverRunnable implements Runnable {

    /**
     * The view that handles the event.
     */
    public final RectManagerHolder view;

    public DelayedHoverRunnable(RectManagerHolder view) {
        this.view = view;
    }

    @Override
    public final void run() {
        RectManagerHolder target = view;
        // Clears other pending posts of this runnable on target first, so repeated postings
        // collapse into this single replay.
        target.removeCallbacks(this);
        MotionEvent motionEvent = target.lastMotionEvent;
        if (motionEvent != null) {
            final int action = motionEvent.getActionMasked();
            if (action == MotionEvent.ACTION_HOVER_EXIT
                    || action == MotionEvent.ACTION_UP) {
                return;
            }
            // Hover enter and hover move replay as ACTION_HOVER_MOVE; anything else that reaches
            // here, such as ACTION_DOWN, replays as ACTION_MOVE.
            int eventType =
                    (action == MotionEvent.ACTION_HOVER_MOVE
                            || action == MotionEvent.ACTION_HOVER_ENTER)
                            ? MotionEvent.ACTION_HOVER_MOVE
                            : MotionEvent.ACTION_MOVE;
            target.sendSimulatedEvent(
                    motionEvent,
                    eventType,
                    target.lastEventTime,
                    false
            );
        }
    }
}
