package unnamed;

/** Compose's MutableState under another name; {@link StateBridge} implements it. */
public interface ad1 extends MutableStateHolder {
}
