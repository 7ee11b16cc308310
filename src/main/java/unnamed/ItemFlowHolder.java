package unnamed;

/** Holds the latest value of a flow (SwitchFunction kind 1 reads it with each new value). */
public interface ItemFlowHolder {
    ValueHolder getState();
}
