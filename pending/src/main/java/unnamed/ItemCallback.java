/*
 * Resumable callback through which an item's start, events, errors and clearing are reported.
 */
package unnamed;

public interface ItemCallback extends Resumable {
    void onCleared(Object data);

    void onEvent(Object src, Dispatcher event);

    ActionResult onStart(Object data, Dispatcher config);

    boolean onError(Throwable error);
}
