package unnamed;

/** The event SwitchFunction kind 4 stores beside its owner's key. */
public interface cv0 {
}
