/*
 * Action that its holder can run or cancel.
 */
package unnamed;

public interface CancelableAction {
    void cancel();

    void run();
}
