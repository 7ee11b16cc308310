package unnamed;

/** The widget picker's model as its effect starts it (SwitchFunction kind 16). */
public interface Worker {
    void start();
}
