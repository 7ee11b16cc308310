package unnamed;

/** Kotlin's mapCapacity under the name the people code gives it. */
public final class Maps {
    private Maps() {
    }

    /** The capacity of a hash map that holds this many entries without growing. */
    public static int capacityFor(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
