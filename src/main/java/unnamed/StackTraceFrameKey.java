/*
 * A value key built from a group key and an optional group offset; equality, hashing and text all
 * come from those two fields. The source info slot is fixed at null, so it prints as null and
 * never changes a comparison.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StackTraceFrameKey {
    public final int groupKey;
    public final Integer groupOffset;

    // The source info argument is accepted but not kept; it is always treated as null.
    public StackTraceFrameKey(int groupKey, Object sourceInfo, Integer groupOffset) {
        this.groupKey = groupKey;
        this.groupOffset = groupOffset;
    }

    /**
     * Two keys match when their group keys are equal and their offsets are either equal or both
     * null.
     */
    @Override 
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StackTraceFrameKey)) {
            return false;
        }
        StackTraceFrameKey other = (StackTraceFrameKey) obj;
        if (this.groupKey != other.groupKey) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupOffset, other.groupOffset)) {
            return false;
        }
        return true;
    }

    /**
     * For groupKey 5 and a null offset: 5 * 31 = 155, plus 0 for source info, times 31 gives 4805,
     * and adding 0 for the null offset leaves 4805.
     */
    @Override 
    public int hashCode() {
        int result = Integer.hashCode(this.groupKey);
        int result2 = result * 31;
        int result3 = (result2 + 0) * 31;
        Integer num = this.groupOffset;
        return result3 + (num == null ? 0 : num.hashCode());
    }

    public String toString() {
        int i = this.groupKey;
        return "ComposeStackTraceFrame(groupKey=" + i + ", sourceInfo=" + null + ", groupOffset=" + this.groupOffset + ")";
    }
}
