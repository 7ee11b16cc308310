/*
 * Collects PendingRequest entries for one ActionTarget under a fixed request code. Each request
 * takes the target's current context and receiver at the moment it is queued.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingActionBuffer {
    public final int requestCode;
    public final ArrayList pending = new ArrayList();
    public final ActionTarget host;

    public PendingActionBuffer(ActionTarget actionTarget, int i) {
        this.host = actionTarget;
        this.requestCode = i;
    }

    public final void enqueue(int i) {
        ActionTarget actionTarget = this.host;
        TargetContext targetContext = actionTarget.target;
        // With no target context set, enqueue does nothing and no request is kept.
        if (targetContext == null) {
            return;
        }
        ItemFlowHolder itemFlowHolder = actionTarget.receiver;
        this.pending.add(new PendingRequest(targetContext, i, itemFlowHolder, null));
    }
}
