package unnamed;

/** Compose's MutableState under another name; {@link StateBridge} implements it. */
public interface MutableStateValue extends zm1 {
}
