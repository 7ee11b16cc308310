package unnamed;

/**
 * A click's action that may be refused: ActionRunner kind 7 starts it (BackgroundTask variant 1
 * runs perform) only when canRun allows it.
 */
public interface ClickEvent {
    boolean canRun();

    void perform();
}
