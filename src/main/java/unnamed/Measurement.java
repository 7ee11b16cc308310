package unnamed;

/** A measurement SwitchFunction kind 20's effect keeps beside its state. */
public interface Measurement {
}
