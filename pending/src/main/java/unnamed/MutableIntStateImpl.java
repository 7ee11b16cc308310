/*
 * Snapshot-aware mutable int. The value lives in a chain of IntStateRecords headed by current;
 * reads go through SnapshotRuntime.readable for the active snapshot, and writes take
 * SnapshotRuntime's lock to get a writable record before notifying the runtime. It is written to a
 * Parcel as a single int, and a merge of concurrent changes succeeds only when both sides hold the
 * same value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableIntStateImpl extends StateObjectBase implements Parcelable, StateDescriptor, IntValueState, MutableStateHolder {
    public IntStateRecord current;
    public static final Parcelable.Creator<unnamed.MutableIntStateImpl> CREATOR;

    static {
        CREATOR = new unnamed.ParcelCreator(5);
    }

    public MutableIntStateImpl(int value) {
        unnamed.SnapshotHandle snapshot = unnamed.SnapshotRuntime.currentSnapshot();
        unnamed.IntStateRecord record = new unnamed.IntStateRecord(snapshot.id(), value);
        if (!(snapshot instanceof unnamed.RootSnapshot)) {
            // Outside the root snapshot, a second record stamped with id 1 and holding the same
            // value is chained behind the first.
            record.next = new unnamed.IntStateRecord(1L, value);
        }

        this.current = record;
    }

    @Override
    public final unnamed.SnapshotRecord first() {
        return this.current;
    }

    @Override
    public final unnamed.SnapshotRecord mergeRecords(unnamed.SnapshotRecord previous, unnamed.SnapshotRecord current, unnamed.SnapshotRecord applied) {
        IntStateRecord currentRecord = (unnamed.IntStateRecord)current;
        unnamed.IntStateRecord appliedRecord = (unnamed.IntStateRecord)applied;
        // previous is not consulted. Equal current and applied values, say 3 and 3, keep current;
        // 3 against 4 gives null.
        return currentRecord.value == appliedRecord.value ? current : null;
    }

    @Override
    public final void assign(unnamed.SnapshotRecord value) {
        value.getClass();
        this.current = (unnamed.IntStateRecord)value;
    }

    @Override
    public final unnamed.MutationPolicy policy() {
        return unnamed.SharedObject.STRUCTURAL_POLICY;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getIntValue() {
        return ((unnamed.IntStateRecord)unnamed.SnapshotRuntime.readable(this.current, this)).value;
    }

    @Override
    public final Object getValue() {
        return getIntValue();
    }

    public final void setIntValue(int value) {
        IntStateRecord readable = (unnamed.IntStateRecord)SnapshotRuntime.firstReadable(this.current);
        // Writing an equal value does nothing, so no write is recorded and no observer is
        // notified.
        if (readable.value != value) {
            unnamed.IntStateRecord record = this.current;
            unnamed.SnapshotHandle snapshot;
            synchronized(SnapshotRuntime.lock) {
                snapshot = SnapshotRuntime.currentSnapshot();
                ((IntStateRecord) SnapshotRuntime.writable(record, this, snapshot, readable)).value = value;
            }

            // Notification happens only after the lock is released.
            unnamed.SnapshotRuntime.notifyWrite(snapshot, this);
        }

    }

    @Override
    public final void setValue(Object value) {
        // Any Number is accepted and narrowed with intValue, so 2.9 becomes 2.
        this.setIntValue(((Number)value).intValue());
    }

    @Override
    public final String toString() {
        return "MutableIntState(value=" + ((unnamed.IntStateRecord)unnamed.SnapshotRuntime.firstReadable(this.current)).value + ")@" + this.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the value as seen from the current snapshot.
        parcel.writeInt(this.getIntValue());
    }

}
