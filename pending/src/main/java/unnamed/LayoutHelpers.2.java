/*
 * Composition helpers that keep a tp2 and an sp2 across calls, copy an at2 vector tree into
 * builders, test whether a handle position lies inside its container's mapped bounds, and move a
 * range of groups and slots from one gc2 writer to another. rememberTransition and
 * rememberAnimatableState keep their objects in slots read with composer.P and written with
 * composer.k0, creating them when the slot holds Composer.Companion.getEmpty().
 * rememberAnimatableState then hands its sp2 to updateAnimatableState with changed 0.
 * isInsideBounds depends on computeBounds, while addVectorChildren and moveGroupsRange stand
 * alone.
 */
package unnamed;

import android.graphics.Path;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A piece of LayoutHelpers (src/main/java/unnamed/LayoutHelpers.java): the first commit's library
 * helpers of that class that nothing calls and that need library-private names, moved here whole;
 * the README says what each copies. They go back into LayoutHelpers as they compile.
 */
public abstract class LayoutHelpers {
    /**
     * Copies fields a to d of source, in that order, into a new tu0; a null source throws
     * NullPointerException on the first field read.
     */
    public static final tu0 convertConfig(ku0 source) {
        return new tu0(source.a, source.b, source.c, source.d);
    }

    /**
     * Pushes a new target and spec into animationState by one of two paths chosen by
     * transition.e(). In the second path the value read from animationState.i (-1, -3 or a
     * non-negative fraction) decides where the value restarts.
     */
    public static final void updateAnimatableState(final tp2 transition, final sp2 animationState, final Object initialValue, final Object targetValue, final ae0 animationSpec, ak0 composer, final int changed) {
        composer.c0(867041821);
        int dirty;
        // Each of the five parameters has a field in changed, from bit 1 upward. When a field's
        // two low bits are zero, composer.f picks the higher or lower flag for dirty, or
        // composer.h does when the field's next bit (512, 4096 or 32768) is set. Bit 0 of changed
        // passes straight into dirty.
        if ((changed & 6) == 0) {
            dirty = (composer.f(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(animationState) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composer.f(initialValue) : composer.h(initialValue)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= ((changed & 4096) == 0 ? composer.f(targetValue) : composer.h(targetValue)) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= ((changed & 32768) == 0 ? composer.f(animationSpec) : composer.h(animationSpec)) ? 16384 : 8192;
        }
        // Mask 9363 keeps bit 0 and the lower flag bit of every field. Equality with 9362 happens
        // only when bit 0 is clear and every parameter took its lower flag, and only then does S
        // get false. Example: changed 0 and every check false gives dirty 2|16|128|1024|8192 =
        // 9362. When S returns false, composer.V runs instead of the body.
        if (composer.S(dirty & 1, (dirty & 9363) != 9362)) {
            // On this path the target and spec are stored directly. b is called with initialValue
            // and false only when dw0.v rejects either a().d against initialValue or a().c against
            // targetValue.
            if (transition.e()) {
                animationState.e.setValue(targetValue);
                animationState.f.setValue(animationSpec);
                if (!dw0.v(animationState.a().d, initialValue) || !dw0.v(animationState.a().c, targetValue)) {
                    animationState.b(initialValue, false);
                }
            } else {
                vm1 fractionState = animationState.i;
                zm1 snapState = animationState.h;
                zm1 targetState = animationState.e;
                zm1 valueState = animationState.k;
                // Work runs only when dw0.v rejects the stored target against targetValue or the
                // fraction differs from -1. With fraction -1 and an unchanged target, the call
                // changes nothing.
                if ((!animationState.j || !targetValue.equals(null)) && (!dw0.v(targetState.getValue(), targetValue) || fractionState.g() != -1.0f)) {
                    targetState.setValue(targetValue);
                    animationState.f.setValue(animationSpec);
                    // A fraction of -3 restarts from targetValue itself; any other fraction
                    // restarts from the current valueState value. The second argument negates the
                    // snap flag as it stood before the next line overwrites it, so these two lines
                    // must stay in this order.
                    animationState.b(fractionState.g() == -3.0f ? targetValue : valueState.getValue(), !((Boolean) snapState.getValue()).booleanValue());
                    snapState.setValue(Boolean.valueOf(fractionState.g() == -3.0f));
                    // A non-negative fraction seeks by time: fraction 0.5 with a().c() returning
                    // 300 asks a().b for 150 and stores the result in valueState. The long cast
                    // truncates, so 0.5 of 301 also gives 150.
                    if (fractionState.g() >= 0.0f) {
                        long duration = animationState.a().c();
                        valueState.setValue(animationState.a().b((long) (fractionState.g() * duration)));
                    } else if (fractionState.g() == -3.0f) {
                        valueState.setValue(targetValue);
                    }
                    // Clears j and passes -1 to i.h, the value the guard above compares i.g()
                    // with.
                    animationState.j = false;
                    animationState.i.h(-1.0f);
                }
            }
        } else {
            composer.V();
        }
        // When a restart scope exists, its d takes a ut holding every argument and the original
        // changed, not dirty.
        bx1 scope = composer.t();
        if (scope != null) {
            ut block = new ut(transition, animationState, initialValue, targetValue, animationSpec, changed);
            scope.d = block;
        }
    }

    /**
     * Walks composeVectorGroup.m in order and adds one builder for each et2 or at2 child through
     * groupBuilder.e, using the child's position in m as the index. Any other node is skipped but
     * still uses up its index. Nested at2 groups recurse, so the recursion is as deep as the tree.
     */
    public static final void addVectorChildren(final il0 groupBuilder, final at2 composeVectorGroup) {
        List children = composeVectorGroup.m;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            ct2 node = (ct2) children.get(i);
            if (node instanceof et2) {
                et2 pathNode = (et2) node;
                nn1 pathBuilder = new nn1();
                pathBuilder.d = pathNode.e;
                pathBuilder.n = true;
                pathBuilder.c();
                int fillType = pathNode.f;
                // A fill type of 1 maps to EVEN_ODD; every other value, 0 included, maps to
                // WINDING.
                pathBuilder.s.a.setFillType(fillType == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
                pathBuilder.c();
                pathBuilder.c();
                pathBuilder.b = pathNode.g;
                pathBuilder.c();
                pathBuilder.c = pathNode.h;
                pathBuilder.c();
                pathBuilder.g = pathNode.i;
                pathBuilder.c();
                pathBuilder.e = pathNode.j;
                pathBuilder.c();
                // Fields f, h, i and j are each set together with o = true, and k, l and m
                // together with p = true; c() follows every assignment.
                pathBuilder.f = pathNode.k;
                pathBuilder.o = true;
                pathBuilder.c();
                pathBuilder.h = pathNode.l;
                pathBuilder.o = true;
                pathBuilder.c();
                pathBuilder.i = pathNode.m;
                pathBuilder.o = true;
                pathBuilder.c();
                pathBuilder.j = pathNode.n;
                pathBuilder.o = true;
                pathBuilder.c();
                pathBuilder.k = pathNode.o;
                pathBuilder.p = true;
                pathBuilder.c();
                pathBuilder.l = pathNode.p;
                pathBuilder.p = true;
                pathBuilder.c();
                pathBuilder.m = pathNode.q;
                pathBuilder.p = true;
                pathBuilder.c();
                groupBuilder.e(i, pathBuilder);
            } else if (node instanceof at2) {
                at2 group = (at2) node;
                il0 childGroup = new il0();
                // Fields l, o, p, q, r, m and n each raise s, and f raises g, while k is set with
                // no flag; c() follows each assignment.
                childGroup.k = group.d;
                childGroup.c();
                childGroup.l = group.e;
                childGroup.s = true;
                childGroup.c();
                childGroup.o = group.h;
                childGroup.s = true;
                childGroup.c();
                childGroup.p = group.i;
                childGroup.s = true;
                childGroup.c();
                childGroup.q = group.j;
                childGroup.s = true;
                childGroup.c();
                childGroup.r = group.k;
                childGroup.s = true;
                childGroup.c();
                childGroup.m = group.f;
                childGroup.s = true;
                childGroup.c();
                childGroup.n = group.g;
                childGroup.s = true;
                childGroup.c();
                childGroup.f = group.l;
                childGroup.g = true;
                childGroup.c();
                // The recursion fills childGroup's own children before the group is attached to
                // its parent at index i.
                addVectorChildren(childGroup, group);
                groupBuilder.e(i, childGroup);
            }
        }
    }

    /**
     * Keeps one tp2 in a composer slot. It is built around bd1(targetState) only when the slot
     * holds the empty marker, so later calls reuse it and pass the new target only through
     * transition.a.
     */
    public static final tp2 rememberTransition(final Object targetState, final String label, ak0 composer, final int changed, final int defaults) {
        Object cached = composer.P();
        o42 empty = Composer.Companion.getEmpty();
        if (cached == empty) {
            cached = new tp2(new bd1(targetState));
            composer.k0(cached);
        }
        final tp2 transition = (tp2) cached;
        // changed & 8 lies inside changed & 14, so the flags passed reduce to (changed & 14) | 48;
        // for changed 6 that is 54.
        transition.a(targetState, composer, changed & 14 | (changed & 8 | 48));
        // A second slot holds an up2 built once for this transition and handed with it to dw0.d on
        // every call.
        Object onDispose = composer.P();
        if (onDispose == empty) {
            onDispose = new up2(transition, 1);
            composer.k0(onDispose);
        }
        dw0.d(transition, (ej0) onDispose, composer);
        return transition;
    }

    /**
     * A new sp2 is built when composer.f(transition) is true or the slot is empty. It starts from
     * initialValue, not targetValue, and receives the converted target vector after vector.d()
     * runs.
     */
    public static final sp2 rememberAnimatableState(final tp2 transition, final Object initialValue, final Object targetValue, final ae0 animationSpec, final vq2 converter, ak0 composer, final int changed) {
        boolean transitionChanged = composer.f(transition);
        Object cached = composer.P();
        o42 empty = Composer.Companion.getEmpty();
        if (transitionChanged || cached == empty) {
            qd2 snapshot = b52.h();
            ej0 readObserver = snapshot != null ? snapshot.e() : null;
            qd2 previousSnapshot = b52.m(snapshot);
            // b52.p gets snapshot, previousSnapshot and readObserver in the finally block, so it
            // runs even when the conversion or the sp2 constructor throws. The slot is written
            // only after that.
            try {
                ib vector = (ib) converter.a.l(targetValue);
                vector.d();
                cached = new sp2(transition, initialValue, vector, converter);
            } finally {
                b52.p(snapshot, previousSnapshot, readObserver);
            }
            composer.k0(cached);
        }
        sp2 animationState = (sp2) cached;
        // With changed 0, bits 512, 4096 and 32768 are clear, so updateAnimatableState checks all
        // five arguments with composer.f.
        updateAnimatableState(transition, animationState, initialValue, targetValue, animationSpec, composer, 0);
        // The single | makes both composer.f calls run every time; if either returns true, the dl1
        // in the next slot is rebuilt.
        boolean stateChanged = composer.f(transition) | composer.f(animationState);
        Object onDispose = composer.P();
        if (stateChanged || onDispose == empty) {
            onDispose = new dl1(23, transition, animationState);
            composer.k0(onDispose);
        }
        dw0.d(animationState, (ej0) onDispose, composer);
        return animationState;
    }

    /**
     * Returns true only when manager.d and its c() are both non-null and the packed position from
     * manager.l lies in computeBounds' rectangle, edges included. The long holds x as float bits
     * in its high 32 bits and y in its low 32 bits. For bounds 0 to 100 wide, x = 100 counts as
     * inside and 100.5 does not.
     */
    public static final boolean isInsideBounds(em2 manager, boolean isStartHandle) {
        a41 container = manager.d;
        if (container != null) {
            hz0 coordinates = container.c();
            if (coordinates != null) {
                mx1 bounds = computeBounds(coordinates);
                long position = manager.l(isStartHandle);
                float left = bounds.a;
                float right = bounds.c;
                float x = Float.intBitsToFloat((int) (position >> 32));
                if (left <= x && x <= right) {
                    float top = bounds.b;
                    float bottom = bounds.d;
                    float y = Float.intBitsToFloat((int) (position & 4294967295L));
                    if (top <= y && y <= bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static final mx1 computeBounds(hz0 coordinates) {
        // Takes yu.t's rectangle, maps its bounds.d() point and its right-bottom corner through
        // coordinates.g, and builds the result from the two mapped points.
        mx1 bounds = yu.t(coordinates, true);
        long topLeft = coordinates.g(bounds.d());
        float right = bounds.c;
        float bottom = bounds.d;
        // Packs right into the high 32 bits and bottom into the low 32 bits. The mask is needed
        // because a negative bottom such as -1f has raw bits 0xBF800000. Widened to long without
        // the mask, its sign extension would set the whole high half and overwrite right.
        long bottomRight = coordinates.g((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 4294967295L);
        return new mx1(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)), Float.intBitsToFloat((int) (bottomRight >> 32)), Float.intBitsToFloat((int) (bottomRight & 4294967295L)));
    }

    /**
     * Copies the group at fromIndex and its descendants into toWriter at its t and i positions:
     * five ints per group from b, plus their slots from c. It then repairs parent and data fields,
     * moves anchors and their e entries, optionally removes the source, and returns the moved
     * anchors.
     */
    public static List moveGroupsRange(gc2 fromWriter, int fromIndex, gc2 toWriter, boolean updateFromCursor, boolean updateToCursor, boolean removeSourceGroup) {
        int groupsToMove = fromWriter.u(fromIndex);
        int sourceGroupsEnd = fromIndex + groupsToMove;
        int sourceSlotsStart = fromWriter.f(fromIndex);
        int sourceSlotsEnd = fromWriter.f(sourceGroupsEnd);
        int slotsToMove = sourceSlotsEnd - sourceSlotsStart;
        // hasMarks reads the flag word at offset 1 of the source group before anything moves, and
        // triggers toWriter.T(parent) at the end. A negative fromIndex gives false.
        boolean hasMarks = fromIndex >= 0 && (fromWriter.b[fromWriter.r(fromIndex) * 5 + 1] & 0xc000000) != 0;
        toWriter.w(groupsToMove);
        toWriter.x(slotsToMove, toWriter.t);
        // fromWriter.b and c are read only after these calls, so the copy sees the arrays as B and
        // C leave them.
        if (fromWriter.g < sourceGroupsEnd) {
            fromWriter.B(sourceGroupsEnd);
        }
        if (fromWriter.k < sourceSlotsEnd) {
            fromWriter.C(sourceSlotsEnd, sourceGroupsEnd);
        }
        int[] destinationGroups = toWriter.b;
        int currentGroup = toWriter.t;
        int[] sourceGroups = fromWriter.b;
        int groupAddress = currentGroup * 5;
        gg.b0(sourceGroups, destinationGroups, groupAddress, fromIndex * 5, sourceGroupsEnd * 5);
        Object[] destinationSlots = toWriter.c;
        int currentSlot = toWriter.i;
        System.arraycopy(fromWriter.c, sourceSlotsStart, destinationSlots, currentSlot, slotsToMove);
        int parent = toWriter.v;
        // Offset 2 holds the parent: the moved root takes toWriter.v, and every other moved group
        // shifts by parentDelta. Moving from index 10 to currentGroup 3 gives delta -7, so a child
        // whose parent was 10 now points to 3.
        destinationGroups[groupAddress + 2] = parent;
        int parentDelta = currentGroup - fromIndex;
        int moveEnd = currentGroup + groupsToMove;
        // Adding this delta to every moved group makes the root's data index come out exactly at
        // currentSlot and keeps the spacing between the copied groups.
        int dataIndexDelta = currentSlot - toWriter.g(destinationGroups, currentGroup);
        int slotsGapOwner = toWriter.m;
        int slotsGapLength = toWriter.l;
        int slotsCapacity = destinationSlots.length;
        for (int group = currentGroup; group < moveEnd; group++) {
            if (group != currentGroup) {
                destinationGroups[group * 5 + 2] += parentDelta;
            }
            int dataIndex = toWriter.g(destinationGroups, group) + dataIndexDelta;
            int gapStart;
            // Groups after slotsGapOwner are encoded with gap start 0, the others with toWriter.k.
            // Once the loop reaches the owner, the owner moves up one each step, so an owner
            // inside the range ends at moveEnd before it is stored back.
            if (slotsGapOwner < group) {
                gapStart = 0;
            } else {
                gapStart = toWriter.k;
            }
            destinationGroups[group * 5 + 4] = gc2.i(dataIndex, gapStart, slotsGapLength, slotsCapacity);
            if (group == slotsGapOwner) {
                slotsGapOwner++;
            }
        }
        toWriter.m = slotsGapOwner;
        // Source anchors between the positions fc2.a gives for fromIndex and for sourceGroupsEnd
        // move across. Each one's a shifts by parentDelta, and they are inserted at toWriter's
        // position for t and then cut from the source list.
        int anchorsStart = fc2.a(fromWriter.d, fromIndex, fromWriter.p());
        int anchorsEnd = fc2.a(fromWriter.d, sourceGroupsEnd, fromWriter.p());
        List dataKeys;
        if (anchorsStart < anchorsEnd) {
            ArrayList anchors = fromWriter.d;
            ArrayList movedAnchors = new ArrayList<>(anchorsEnd - anchorsStart);
            dataKeys = movedAnchors;
            for (int index = anchorsStart; index < anchorsEnd; index++) {
                vj0 anchor = (vj0) anchors.get(index);
                anchor.a += parentDelta;
                movedAnchors.add(anchor);
            }
            int insertIndex = fc2.a(toWriter.d, toWriter.t, toWriter.p());
            toWriter.d.addAll(insertIndex, dataKeys);
            anchors.subList(anchorsStart, anchorsEnd).clear();
        } else {
            dataKeys = wa0.d;
        }
        // e entries follow their anchors only when both writers have a map; anchors with no entry
        // are left out.
        if (!dataKeys.isEmpty()) {
            HashMap sourceInformation = fromWriter.e;
            HashMap destinationInformation = toWriter.e;
            if (sourceInformation != null && destinationInformation != null) {
                int size = dataKeys.size();
                for (int index = 0; index < size; index++) {
                    vj0 anchor = (vj0) dataKeys.get(index);
                    ck0 groupSourceInformation = (ck0) sourceInformation.remove(anchor);
                    if (groupSourceInformation != null) {
                        destinationInformation.put(anchor, groupSourceInformation);
                    }
                }
            }
        }
        int previousParent = toWriter.v;
        toWriter.O(parent);
        int parentIndex = fromWriter.E(fromWriter.b, fromIndex);
        boolean anchorsRemoved;
        if (!removeSourceGroup) {
            anchorsRemoved = false;
        } else if (updateFromCursor) {
            boolean hasParent = parentIndex >= 0;
            if (hasParent) {
                fromWriter.P();
                fromWriter.a(parentIndex - fromWriter.t);
                fromWriter.P();
            }
            fromWriter.a(fromIndex - fromWriter.t);
            anchorsRemoved = fromWriter.H();
            if (hasParent) {
                fromWriter.M();
                fromWriter.j();
                fromWriter.M();
                fromWriter.j();
            }
        } else {
            anchorsRemoved = fromWriter.I(fromIndex, groupsToMove);
            fromWriter.J(sourceSlotsStart, slotsToMove, fromIndex - 1);
        }
        if (anchorsRemoved) {
            lv.a("Unexpectedly removed anchors");
        }
        int nodeCount = toWriter.o;
        int groupFlags = destinationGroups[groupAddress + 1];
        // The node count grows by 1 when the moved root's flags have bit 0x40000000, and otherwise
        // by their low 26 bits; flags of 3 add 3.
        toWriter.o = nodeCount + ((0x40000000 & groupFlags) != 0 ? 1 : groupFlags & 0x3ffffff);
        // Only with updateToCursor do t and i move past the inserted groups and slots.
        if (updateToCursor) {
            toWriter.t = moveEnd;
            toWriter.i = currentSlot + slotsToMove;
        }
        if (hasMarks) {
            toWriter.T(parent);
        }
        // Returns the moved anchors, or wa0.d when the range had none.
        return dataKeys;
    }
}
