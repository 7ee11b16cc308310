package unnamed;

/** A provider handed to a graph object before the object it provides can be built (id 0 to id 1). */
public interface TimeSource extends Provider {
}
