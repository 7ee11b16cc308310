package unnamed;

/** Compose's MutableState under the minified code's name; {@link StateBridge} implements it. */
public interface MutableStateHolder extends androidx.compose.runtime.MutableState<Object>, StateValue, StateHolder, nf2, IntState {
}
