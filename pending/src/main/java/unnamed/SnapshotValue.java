/*
 * Snapshot record holding one value. copyFrom takes the value from another SnapshotValue, and
 * createSnapshot makes a new record with this value tagged with the current snapshot's id.
 */
package unnamed;

public final class SnapshotValue
        extends Node {
    public Object value;

    public SnapshotValue(long l, Object object) {
        super(l);
        this.value = object;
    }

    @Override
    public final void copyFrom(Node node) {
        this.value = ((SnapshotValue) node).value;
    }

    @Override
    public final Node createSnapshot(long l) {
        // The id used is the current snapshot's, not the argument l.
        return new SnapshotValue(Snapshots.currentSnapshot().snapshotId(), this.value);
    }
}
