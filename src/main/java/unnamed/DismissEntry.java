package unnamed;

import androidx.compose.runtime.RecomposeScopeImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from ActionTask kind 8: the key last shown, the listeners told of a new key (each a
 * Function1 of the key) and the recompose scope invalidated when it changes.
 */
public final class DismissEntry {
    public Object key;
    public final List<Callback> listeners = new ArrayList<>();
    public RecomposeScopeImpl scope;
}
