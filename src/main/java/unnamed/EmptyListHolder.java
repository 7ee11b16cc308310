package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's empty list under the names the suspend bodies give it. */
public final class EmptyListHolder {
    public static final List<Object> INSTANCE = CollectionsKt.emptyList();
    public static final List<Object> instance = INSTANCE;

    private EmptyListHolder() {
    }
}
