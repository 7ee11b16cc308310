/*
 * Builds a fixed lookup of transitions between the PRIMARY and SECONDARY directions, keyed by the
 * two direction ids packed into one int.
 */
package unnamed;

public abstract class SwipeTransitions {
    public static final IntKeyedMap TRANSITIONS;

    static {
        Direction first = Directions.PRIMARY;
        int firstId = first.id;
        SlideTransition sideA = new SlideTransition(first, first, 1);
        Direction second = Directions.SECONDARY;
        // The packing stays free of collisions only while ids fit in six bits, 0 to 63; with ids 1
        // and 2, for instance, this key is 2 << 6 | 1 = 129.
        int forwardKey = second.id << 6 | firstId;
        FadeTransition fadeOut = new FadeTransition(first, second, 0);
        int backwardKey = firstId << 6 | second.id;
        FadeTransition sideB = new FadeTransition(second, first, 0);
        IntKeyedMap emptyMap = FocusNestedTreeStore.tailnode;
        IntKeyedMap cachemap = new IntKeyedMap();
        // Keys hold the source id in the low six bits and the target id above them.
        cachemap.set(firstId | firstId << 6, sideA);
        cachemap.set(forwardKey, fadeOut);
        cachemap.set(backwardKey, sideB);
        TRANSITIONS = cachemap;
    }
}
