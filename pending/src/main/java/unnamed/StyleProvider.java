package unnamed;

/**
 * Implemented by anything that exposes a StyleSpec through getStyle.
 */
public interface StyleProvider {
    StyleSpec getStyle();
}
