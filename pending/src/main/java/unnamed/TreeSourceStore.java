/*
 * Base for walkers over a tree of SourceInfo nodes, with one store chosen by a kind code at
 * construction: kind 1 gives an IntKeyedMap, 2 a bare Object and any other value an ArrayList.
 * Each concrete method casts store to the type it needs. The base addEntry, and through it
 * findSource and addIfMatch, needs the list kind, while resolveCached needs kind 1, and any other
 * pairing fails with ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeSourceStore {
    public final Object store;

    public TreeSourceStore(int i) {
        Object obj;
        switch (i) {
            case 1:
                IntKeyedMap emptyMap = FocusNestedTreeStore.tailnode;
                obj = new IntKeyedMap();
                break;
            case 2:
                obj = new Object();
                break;
            default:
                obj = new ArrayList();
                break;
        }
        this.store = obj;
    }

    /**
     * Searches depth-first for obj, matching LeafSource children by identity; a node with no
     * children list counts as a match and records i. On success each node on the path records an
     * entry with 0, innermost first, so root → A → leaf L adds entries for A and then root. A
     * child that is neither kind is reported and ends the search with false.
     */
    public boolean findSource(int i, SourceInfo ckVar, Object obj) {
        List list = ckVar.children;
        if (list == null) {
            addEntry(i, ckVar, null);
            return true;
        }
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            Object obj2 = list.get(i2);
            if (obj2 instanceof LeafSource) {
                if (obj2 == obj) {
                    addEntry(0, ckVar, obj2);
                    return true;
                }
            } else {
                if (!(obj2 instanceof SourceInfo)) {
                    Errors.report(obj2, "Unexpected child source info ");
                    return false;
                }
                if (findSource(i, (SourceInfo) obj2, obj)) {
                    addEntry(0, ckVar, obj2);
                    return true;
                }
            }
        }
        return false;
    }

    public abstract void enter(TreeNode node);

    public abstract void onFinish();

    public abstract void onReset();

    public void addEntry(int i, SourceInfo ckVar, Object obj) {
        StackTraceFrameKey stackTraceFrameKey = new StackTraceFrameKey(i, null, null);
        ((ArrayList) this.store).add(stackTraceFrameKey);
    }

    /**
     * Measurements are cached by index alone, so a later call with a different constraint j gets
     * the list measured under the first j.
     */
    public List resolveCached(ItemContentSource contentSource, final int i, final long j) {
        IntKeyedMap cache = (IntKeyedMap) this.store;
        List list = (List) cache.get(i);
        if (list != null) {
            return list;
        }
        List listA = contentSource.measurablesAt(i);
        int size = listA.size();
        ArrayList arrayList = new ArrayList(size);
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(((MeasurableItem) listA.get(i2)).measure(j));
        }
        cache.set(i, arrayList);
        return arrayList;
    }

    public void addIfMatch(int i, Object key, SourceInfo ckVar, Object obj) {
        if (!ObjectChecks.areEqual(key, SourceKeys.EMPTY_KEY)) {
            return;
        }
        addEntry(i, ckVar, null);
    }

    public abstract ValueListener lambdaFor(TreeNode node);

    public abstract void applyModifier(ModifierElement modifier);
}
