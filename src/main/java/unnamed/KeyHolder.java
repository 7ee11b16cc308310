package unnamed;

/** An owner whose key SwitchFunction kind 4 pairs with each event. */
public abstract class KeyHolder {
    public Object key;
}
