package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A piece of WidgetRefreshLambda (src/main/java/unnamed/WidgetRefreshLambda.java): the bodies of
 * kinds 6 and 7, moved here whole. Nothing constructs them; they read ItemTile and WidgetConfig in
 * another shape than the build's classes of those names (the built-in widget tile, the home pager)
 * and FlagState, which no file holds. The README says what each lacks.
 */
public final class WidgetRefreshLambda {
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        Object obj2 = this.value2;
        Object obj3 = this.value1;
        Unit unit = UnitValue.INSTANCE;
        switch (i) {
            case 6:
                MutableStateHolder mutableStateHolder2 = (MutableStateHolder) obj2;
                List list5 = (List) obj3;
                ResultUtils.throwOnFailure(obj);
                MutableStateHolder mutableStateHolder3 = (MutableStateHolder) this.value;
                // Keeps a map entry only when some tile has its key and no tile with that key
                // matches all three stored numbers. An empty tile list drops every entry.
                if (!((Map) mutableStateHolder3.getValue()).isEmpty()) {
                    Map map = (Map) mutableStateHolder3.getValue();
                    Map linkedHashMap3 = new LinkedHashMap();
                    entries:
                    for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry2.getKey();
                        ValueTriple triple = (ValueTriple) entry2.getValue();
                        if (list5 != null && list5.isEmpty()) {
                            continue;
                        }
                        Iterator it4 = list5.iterator();
                        while (it4.hasNext()) {
                            if (((ItemTile) it4.next()).ref.key().equals(key)) {
                                if (!list5.isEmpty()) {
                                    for (ItemTile tile : (List<ItemTile>) list5) {
                                        if (tile.ref.key().equals(key) && tile.primary == ((Number) triple.first).intValue()
                                                && tile.secondary == ((Number) triple.second).intValue()
                                                && tile.tertiary == ((Number) triple.third).intValue()) {
                                            continue entries;
                                        }
                                    }
                                }
                                linkedHashMap3.put(entry2.getKey(), entry2.getValue());
                                break;
                            }
                        }
                    }
                    mutableStateHolder3.setValue(linkedHashMap3);
                }
                // Keeps only set entries whose key matches some tile. An empty tile list empties
                // the set.
                if (!((Collection) (Set) mutableStateHolder2.getValue()).isEmpty()) {
                    Iterable iterable = (Set) mutableStateHolder2.getValue();
                    Collection linkedHashSet = new LinkedHashSet();
                    for (Object obj12 : iterable) {
                        String str4 = (String) obj12;
                        if (list5 != null && list5.isEmpty()) {
                            continue;
                        }
                        Iterator it5 = list5.iterator();
                        while (it5.hasNext()) {
                            if (((ItemTile) it5.next()).ref.key().equals(str4)) {
                                linkedHashSet.add(obj12);
                                break;
                            }
                        }
                    }
                    mutableStateHolder2.setValue(linkedHashSet);
                }
                return unit;
            default:
                ResultUtils.throwOnFailure(obj);
                ((DragState) this.value).setScrolling(((FlagState) ((MutableStateHolder) obj2).getValue()) != null || ((WidgetConfig) obj3).current() != null);
                return unit;
        }
    }
}
