/*
 * Fills a lazy list in one of two layouts chosen by sectioned, reading only the fields captured at
 * construction. Unsectioned mode adds the header block, the items and then the app grid. Sectioned
 * mode adds a banner, apps, shortcuts and widgets, each list with its own header, plus an
 * empty-content item when none of them appears. headerItems, items, columns and onSelect are read
 * only in unsectioned mode, and banner, shortcuts, widgets and context only in sectioned mode.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class SectionContent implements ej0 {
    public final boolean sectioned;
    public final List headerItems;
    public final List items;
    public final List apps;
    public final Map appMap;
    public final boolean showLabels;
    public final float iconSize;
    public final boolean compact;
    public final float labelSize;
    public final ej0 onClick;
    public final ij0 onMove;
    public final DragState onDrag;
    public final ti0 onDismiss;
    public final kj0 onAction;
    public final ej0 onOpen;
    public final tl0 onReorder;
    public final boolean editing;
    public final CalculationResult banner;
    public final List shortcuts;
    public final List widgets;
    public final int columns;
    public final ej0 onSelect;
    public final Context context;

    public SectionContent(boolean sectioned, List headerItems, List items, List apps, Map appMap, boolean showLabels, float iconSize, boolean compact, float labelSize, ej0 onClick, ij0 onMove, DragState onDrag, ti0 onDismiss, kj0 onAction, ej0 onOpen, tl0 onReorder, boolean editing, CalculationResult banner, List shortcuts, List widgets, int columns, ej0 onSelect, Context context) {
        this.sectioned = sectioned;
        this.headerItems = headerItems;
        this.items = items;
        this.apps = apps;
        this.appMap = appMap;
        this.showLabels = showLabels;
        this.iconSize = iconSize;
        this.compact = compact;
        this.labelSize = labelSize;
        this.onClick = onClick;
        this.onMove = onMove;
        this.onDrag = onDrag;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.onOpen = onOpen;
        this.onReorder = onReorder;
        this.editing = editing;
        this.banner = banner;
        this.shortcuts = shortcuts;
        this.widgets = widgets;
        this.columns = columns;
        this.onSelect = onSelect;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        y01 listScope = (y01) obj;
        boolean z2 = this.sectioned;
        List list = this.apps;
        Map map = this.appMap;
        boolean z3 = this.showLabels;
        float f2 = this.iconSize;
        boolean z4 = this.compact;
        float f3 = this.labelSize;
        ej0 callback = this.onClick;
        ij0 moveCallback = this.onMove;
        DragState dragCallback = this.onDrag;
        ti0 dismissCallback = this.onDismiss;
        kj0 actionCallback = this.onAction;
        ej0 callback2 = this.onOpen;
        tl0 reorderCallback = this.onReorder;
        boolean z5 = this.editing;
        if (!z2) {
            List list2 = this.headerItems;
            // The header block is added only for a non-empty headerItems list and is laid out with
            // columns.
            if (!list2.isEmpty()) {
                y01.S(listScope, new SectionKeyLambda(3), new SectionTypeLambda(4), new wt(1807955363, new SectionItems(list2, this.columns, map, z3, f2, z4, f3, callback, moveCallback), true));
            }
            SectionKeyLambda key = new SectionKeyLambda(11);
            SectionKeyLambda type = new SectionKeyLambda(12);
            List list3 = this.items;
            // Each item gets a key and a content type from its index through SectionKeyLambda 11
            // and 12; the third argument is null here, while the sectioned lists pass a
            // KeyedIndexLambda in that slot.
            listScope.T(list3.size(), new FunctionLambda(4, key, list3), null, new FunctionLambda(5, type, list3), new wt(-1117249557, new ItemsLambda(list3, z4, this.onSelect, f3, z3, f2, map), true));
            // Unlike the sectioned branch, this adds apps without first checking for an empty
            // list.
            AppGridContent.addApps(listScope, list, map, z3, f2, z4, f3, callback, moveCallback, dragCallback, dismissCallback, actionCallback, callback2, reorderCallback, z5);
        } else {
            CalculationResult banner = this.banner;
            Context context = this.context;
            // The banner item appears only when a calculation result exists.
            if (banner != null) {
                y01.S(listScope, new SectionKeyLambda(13), new SectionTypeLambda(6), new wt(-920268171, new BannerItem(1, banner, context), true));
            }
            // The apps header and grid are added together, so an empty app list produces neither.
            if (!list.isEmpty()) {
                y01.S(listScope, new SectionKeyLambda(14), new SectionTypeLambda(3), SectionHeaders.appsHeader);
                AppGridContent.addApps(listScope, list, map, z3, f2, z4, f3, callback, moveCallback, dragCallback, dismissCallback, actionCallback, callback2, reorderCallback, z5);
            }
            List list3 = this.shortcuts;
            if (!list3.isEmpty()) {
                y01.S(listScope, new SectionKeyLambda(4), new SectionTypeLambda(3), SectionHeaders.shortcutsHeader);
                SectionKeyLambda key = new SectionKeyLambda(5);
                EntryKeyLambda entryKey = new EntryKeyLambda(1, (byte) 0);
                SectionKeyLambda type = new SectionKeyLambda(6);
                // Shortcuts are drawn row by row through ItemRow, which passes context on to each
                // click action.
                listScope.T(list3.size(), new FunctionLambda(0, key, list3), new KeyedIndexLambda(0, entryKey, list3), new FunctionLambda(1, type, list3), new wt(-1117249557, new ItemRow(context, list3), true));
            }
            List list4 = this.widgets;
            if (!list4.isEmpty()) {
                y01.S(listScope, new SectionKeyLambda(7), new SectionTypeLambda(3), SectionHeaders.widgetsHeader);
                SectionKeyLambda key = new SectionKeyLambda(8);
                EntryKeyLambda entryKey = new EntryKeyLambda(2, (byte) 0);
                SectionKeyLambda type = new SectionKeyLambda(9);
                // Widgets are drawn through ContactResult, with keys and types from
                // SectionKeyLambda 8 and 9 and EntryKeyLambda 2.
                listScope.T(list4.size(), new FunctionLambda(2, key, list4), new KeyedIndexLambda(1, entryKey, list4), new FunctionLambda(3, type, list4), new wt(-1117249557, new ContactResult(list4), true));
            }
            // The placeholder needs all four sections absent; for example, a null banner with
            // empty apps, shortcuts and widgets adds only this item.
            if (banner == null && list.isEmpty() && list3.isEmpty() && list4.isEmpty()) {
                y01.S(listScope, new SectionKeyLambda(10), new SectionTypeLambda(5), SectionHeaders.emptyContent);
            }
        }
        return Unit.INSTANCE;
    }
}
