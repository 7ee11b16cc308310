package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A frame awaiter (BroadcastFrameClock's): the frame callback b and the continuation a it resumes
 * with the callback's result; either is null once the awaiter is cancelled.
 */
public final class rm {
    public Continuation a;
    public ej0 b;

    public rm(ej0 onFrame, Continuation continuation) {
        this.b = onFrame;
        this.a = continuation;
    }
}
