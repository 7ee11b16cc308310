package unnamed;

/** Compose's MutableState under another name; {@link StateBridge} implements it. */
public interface zm1 extends ad1 {
}
