package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/** Kotlin's toSet and plus (of two lists) under the name the people code gives them. */
public final class CollectionOps {
    private CollectionOps() {
    }

    public static Set toSet(Iterable items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }

    public static List plusLists(Collection first, Iterable second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }
}
