/*
 * Implements one slot-table edit as an Operation whose execute reads an int offset from its
 * arguments and works on a SlotTableWriter. It finds the sibling group that lies offset groups
 * after the current one, makes room in front of the current group, copies that group's five-int
 * records and its slot data into the room, and re-bases its data anchors and Anchor objects. It
 * then removes the old copy of the records and slots. The writer must not be inserting, and an
 * offset of zero does nothing.
 */
package unnamed;

import java.util.ArrayList;

// Moves the current group past the given number of following sibling groups, together with its slots and anchors.
public final class SlotTableMover extends Operation {
    /**
     * Shared instance. The class has no fields besides this one, so all inputs come from the
     * arguments and the writer.
     */
    public static final SlotTableMover INSTANCE = new SlotTableMover(1, 0, 2);

    @Override
    public final void execute(OperationArgs controllerResult, NodeApplier anchor, SlotTableWriter source, RememberTracker target, ErrorContext currentTarget) {
        // Offset counted in sibling groups, starting from the current group.
        int itemCount = controllerResult.getInt(0);
        if (source.insertCount != 0) {
            RuntimeChecks.fail("Cannot move a group while inserting");
        }
        if (itemCount < 0) {
            RuntimeChecks.fail("Parameter offset is out of bounds");
        }
        // Offset 0 leaves the table untouched.
        if (itemCount != 0) {
            int sourceGroup = source.currentGroup;
            int parent = source.parent;
            int groupEnd = source.currentGroupEnd;
            int end = sourceGroup;
            int[] groups;
            // Each step adds field 3 of the group's five-int record, read as its size, to jump to
            // the next sibling. Example: current group 10 of size 2 and offset 1 give end 12.
            // Passing the parent's end fails the bounds check.
            while (true) {
                groups = source.groups;
                if (itemCount <= 0) {
                    break;
                }
                end += groups[source.groupIndexToAddress(end) * 5 + 3];
                if (end > groupEnd) {
                    RuntimeChecks.fail("Parameter offset is out of bounds");
                }
                itemCount--;
            }
            // Size of the group being moved into place; with the example, a sibling at 12 of size
            // 3 gives 3.
            int moveGroupSize = groups[source.groupIndexToAddress(end) * 5 + 3];
            // Data index where the current group's slots begin, so the moved slots land there.
            int start = source.dataIndex(source.groups, source.groupIndexToAddress(source.currentGroup));
            int destGap = source.dataIndex(source.groups, source.groupIndexToAddress(end));
            int[] groups1 = source.groups;
            int moveEnd = end + moveGroupSize;
            // Slot count of the moved group is the data-index difference between its start and the
            // group after it.
            int destGapLen = source.dataIndex(groups1, source.groupIndexToAddress(moveEnd));
            int insertCount = destGapLen - destGap;
            // Makes slot room at the current data position, owned by the group just before the
            // current one, or by group 0 at the start.
            source.insertSlots(insertCount, Math.max(source.currentGroup - 1, 0));
            // After inserting room for moveGroupSize records at the current group, the moved group
            // has shifted by its own size. In the example it moves from 12 to 15, which is why
            // moveEnd is used as its address from here on.
            source.insertGroups(moveGroupSize);
            int[] movedGroups = source.groups;
            int moveAddress = source.groupIndexToAddress(moveEnd) * 5;
            // Copies the moveGroupSize records from moveEnd into the room at sourceGroup; in the
            // example, records 15..17 go to 10..12.
            ArrayUtil.copyInto(movedGroups, movedGroups, source.groupIndexToAddress(sourceGroup) * 5, moveAddress, moveGroupSize * 5 + moveAddress);
            if (insertCount > 0) {
                Object[] slots = source.slots;
                // The source data also moved by insertCount because of the slot insertion, so the
                // copy reads from destGap + insertCount.
                int from = source.dataIndexToDataAddress(destGap + insertCount);
                System.arraycopy(slots, from, slots, start, source.dataIndexToDataAddress(destGapLen + insertCount) - from);
            }
            int destGupSize = destGap + insertCount;
            // Distance the moved slots travelled backwards; each copied record's data index is
            // reduced by it.
            int dataOffset = destGupSize - start;
            int gapStart = source.slotsGapStart;
            int gapLen = source.slotsGapLen;
            int capacity = source.slots.length;
            int gapOwner = source.slotsGapOwner;
            int lastGroup = sourceGroup + moveGroupSize;
            // Rewrites field 4 of each copied record. The old anchor is decoded, shifted by
            // dataOffset, and re-encoded against the current slot gap, array length and gap owner.
            for (int current = sourceGroup; current < lastGroup; current++) {
                int group = source.groupIndexToAddress(current);
                movedGroups[group * 5 + 4] = SlotTableWriter.dataIndexToDataAnchor(SlotTableWriter.dataIndexToDataAnchor(source.dataIndex(movedGroups, group) - dataOffset, gapOwner < group ? 0 : gapStart, gapLen, capacity), source.slotsGapStart, source.slotsGapLen, source.slots.length);
            }
            // Anchors from moveEnd up to, but not including, afterGroup belong to the old copy of
            // the moved group; in the example that is 15..17.
            int afterGroup = moveEnd + moveGroupSize;
            int size = source.size();
            int searchIndex = AnchorSearch.locate(source.anchors, moveEnd, size);
            ArrayList list = new ArrayList<>();
            if (searchIndex >= 0) {
                // Anchors are kept sorted by location, so the scan stops at the first anchor
                // outside the range.
                while (searchIndex < source.anchors.size()) {
                    Anchor found = (Anchor) source.anchors.get(searchIndex);
                    int location = source.anchorIndex(found);
                    if (location < moveEnd || location >= afterGroup) {
                        break;
                    }
                    list.add(found);
                    source.anchors.remove(searchIndex);
                }
            }
            // Negative shift from the old position to the new one; in the example it is 10 - 15 =
            // -5.
            int delta = sourceGroup - moveEnd;
            int count = list.size();
            for (int i = 0; i < count; i++) {
                Anchor moved = (Anchor) list.get(i);
                int newLocation = source.anchorIndex(moved) + delta;
                // Locations at or past the group gap are stored counted from the end, as -(size -
                // location).
                if (newLocation >= source.groupGapStart) {
                    moved.location = -(size - newLocation);
                } else {
                    moved.location = newLocation;
                }
                // Each anchor is re-inserted at its sorted position so that later lookups by
                // location still work.
                int insertAt = AnchorSearch.locate(source.anchors, newLocation, size);
                source.anchors.add(insertAt, moved);
            }
            // The matching anchors were already moved out, so removing the old copy must find none
            // left.
            if (source.removeGroups(moveEnd, moveGroupSize)) {
                RuntimeChecks.fail("Unexpectedly removed anchors");
            }
            // Parent anchors between the current group and the parent's end are recomputed after
            // the shift.
            source.fixParentAnchorsFor(parent, source.currentGroupEnd, sourceGroup);
            // Removes the old slot copy, which now starts at destGap + insertCount, owned by the
            // group before moveEnd.
            if (insertCount > 0) {
                moveEnd--;
                source.removeSlots(destGupSize, insertCount, moveEnd);
            }
        }
    }

    /**
     * Passes three fixed ints to Operation unchanged.
     */
    public SlotTableMover(int r1, int r2, int r3) {
        super(r1, r2, r3);
    }
}
