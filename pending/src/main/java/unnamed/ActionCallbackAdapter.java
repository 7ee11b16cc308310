/*
 * Adapts an owner event to a continuation: each onEvent call resumes callback with
 * UnitValue.INSTANCE and ignores which owner fired.
 */
package unnamed;

public final class ActionCallbackAdapter implements OwnerEventListener {

    public final Continuation2 callback;

    public ActionCallbackAdapter(Continuation2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onEvent(LifecycleOwnerProvider owner) {
        callback.resume(UnitValue.INSTANCE);
    }

}
