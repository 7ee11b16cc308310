/*
 * Immutable restore outcome counting restored and skipped items, compared by value.
 */
package unnamed;

public final class RestoreResult implements RestoreStatus {
    public final int restored;
    public final int skipped;

    public RestoreResult(int restored, int skipped) {
        this.restored = restored;
        this.skipped = skipped;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RestoreResult)) return false;
        RestoreResult result = (RestoreResult) obj;
        return this.restored == result.restored && this.skipped == result.skipped;
    }

    public final int hashCode() {
        // Equal to 31 * restored + skipped, so (2, 3) gives 65, which agrees with equals on both
        // fields.
        return Integer.hashCode(this.skipped) + (Integer.hashCode(this.restored) * 31);
    }

    public final String toString() {
        // The printed type name is Restored.
        return "Restored(restored=" + this.restored + ", skipped=" + this.skipped + ")";
    }
}
