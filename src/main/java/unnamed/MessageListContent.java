/*
 * Composable body that lists PermissionItem entries in a column. Each entry is a clickable row: an
 * icon-style element, a weighted text column with a title and optional detail lines, and a
 * SelectionIndicator. The filter string chooses the text for each item and decides whether the app
 * label appears. Every node or group opened on the composer is closed in reverse order. Adding or
 * removing a branch therefore needs a matching b0/Z and p call, or the composer's groups fall out
 * of step.
 */
package unnamed;

import java.util.List;

import androidx.compose.runtime.CompositionLocalMap;

public final class MessageListContent implements Callback2 {
    public final List items;
    public final String filter;
    public final Callback onSelect;
    public final Callback onDismiss;
    public final long timestamp;

    public MessageListContent(List items, String filter, Callback onSelect, Callback onDismiss, long timestamp) {
        this.items = items;
        this.filter = filter;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        int i = iIntValue & 1;
        // Bit 0 of the flags and whether the low two bits differ from 2 decide if this pass
        // composes. Otherwise V() skips the content.
        if (composer.S(i, (iIntValue & 3) != 2)) {
            // The outer modifier joins Spacing.e with 0 and 420 and a value taken from the
            // composer.
            LayoutConfig layoutConfigK = CoroutineBuilder.t(Spacing.e(Modifiers.b, 0.0f, 420.0f, 1), CoroutineBuilder.r(composer), true);
            ColumnPolicy columnPolicy = LayoutFactory.a(Arrangements.g, Alignments.p, composer, 0);
            int iHashCode = Long.hashCode(composer.T);
            CompositionLocalMap localMap = composer.l();
            LayoutConfig layoutConfigC = ModifierUtil.T(composer, layoutConfigK);
            Defaults.b.getClass();
            NodeFactory nodeFactory = Node.b;
            composer.e0();
            // While inserting, a new node is created from the factory. Otherwise the existing node
            // is reused. Policy, locals, hash key and modifier are set afterwards in this fixed
            // order.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            ComposeUtil2.o(Node.f, composer, columnPolicy);
            ComposeUtil2.o(Node.e, composer, localMap);
            ComposeUtil2.o(Node.g, composer, Integer.valueOf(iHashCode));
            ComposeUtil2.n(composer, Node.h);
            ComposeUtil2.o(Node.d, composer, layoutConfigC);
            // Opens the group around the loop. It is closed by the p(false) after the loop.
            composer.b0(-928377374);
            for (PermissionItem messageItem : (List<PermissionItem>) this.items) {
                // Each item's group is keyed by its name, so remembered state follows the item
                // rather than its position.
                composer.Z(-1725727301, messageItem.name);
                boolean zG = messageItem.g(this.filter);
                ModifierBridge fillModifier = Spacing.a;
                // The cached select handler is rebuilt only when onSelect or the item changed, or
                // when the slot is still empty.
                boolean zH = composer.f(this.onSelect) | composer.h(messageItem);
                Object objP = composer.P();
                Object emptyMarker2 = ComposerHelpers.a;
                if (zH || objP == emptyMarker2) {
                    objP = new ItemClick(this.onSelect, messageItem, 1);
                    composer.k0(objP);
                }
                ClickAction clickAction = (ClickAction) objP;
                // The dismiss handler is cached the same way, with ItemClick mode 2 instead of 1.
                boolean z = composer.f(this.onDismiss) | composer.h(messageItem);
                Object objP2 = composer.P();
                if (z || objP2 == emptyMarker2) {
                    objP2 = new ItemClick(this.onDismiss, messageItem, 2);
                    composer.k0(objP2);
                }
                // Both cached handlers are attached to one combinedClickable modifier on the row.
                LayoutConfig layoutConfigA0 = kr.a0(PeopleModifiers.combinedClickable(fillModifier, clickAction, (ClickAction) objP2), 0.0f, 8.0f, 1);
                MeasurePolicyBridge rowPolicy = o02.a(Arrangements.e, Alignments.o, composer, 48);
                int iHashCode2 = Long.hashCode(composer.T);
                CompositionLocalMap localMap2 = composer.l();
                LayoutConfig layoutConfigC2 = ModifierUtil.T(composer, layoutConfigA0);
                Defaults.b.getClass();
                NodeFactory nodeFactory2 = Node.b;
                composer.e0();
                if (composer.S) {
                    composer.k(nodeFactory2);
                } else {
                    composer.n0();
                }
                ComposeUtil2.o(Node.f, composer, rowPolicy);
                ComposeUtil2.o(Node.e, composer, localMap2);
                ComposeUtil2.o(Node.g, composer, Integer.valueOf(iHashCode2));
                ComposeUtil2.n(composer, Node.h);
                ComposeUtil2.o(Node.d, composer, layoutConfigC2);
                // zG, the result of the item's g check against the filter, is passed along with
                // the size 32.
                ComposableLambdas.c(messageItem, zG, 32.0f, composer, 384);
                Spacers.f(composer, Spacing.k(Modifiers.b, 12.0f));
                Weight weight = new Weight(1.0f, true);
                ColumnPolicy columnPolicy2 = LayoutFactory.a(Arrangements.g, Alignments.p, composer, 0);
                int iHashCode3 = Long.hashCode(composer.T);
                CompositionLocalMap localMap3 = composer.l();
                LayoutConfig layoutConfigC3 = ModifierUtil.T(composer, weight);
                composer.e0();
                if (composer.S) {
                    composer.k(nodeFactory2);
                } else {
                    composer.n0();
                }
                ComposeUtil2.o(Node.f, composer, columnPolicy2);
                ComposeUtil2.o(Node.e, composer, localMap3);
                LayerUtils.q(iHashCode3, composer, Node.g, composer, Node.h);
                ComposeUtil2.o(Node.d, composer, layoutConfigC3);
                Labels.b(ComposableLambdas.l0(messageItem, this.filter, composer), null, 0L, TextUnits.j(15), TextAttributes.h, 0L, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241582);
                // The detail block renders only when the item's b() check holds. The else branch
                // opens and closes an empty group so the group structure stays balanced.
                if (messageItem.b()) {
                    composer.b0(1781039898);
                    AccountEntry group = messageItem.account;
                    String str = group != null ? group.appLabel : null;
                    // The app label is kept only for the "all" filter.
                    if (!this.filter.equals("all")) {
                        str = null;
                    }
                    String strJ0 = ComposableLambdas.j0(messageItem, this.filter, composer);
                    // A detail string for which StringUtil.J reports true is dropped.
                    if (StringUtil.J(strJ0)) {
                        strJ0 = null;
                    }
                    // Non-null parts are joined with " · ". For example, label "Mail" and detail
                    // "Inbox" give "Mail · Inbox" under "all", and only "Inbox" under any other
                    // filter.
                    String strZ0 = jr.z0(kotlin.collections.ArraysKt.filterNotNull(new String[]{str, strJ0}), " · ", null, null, null, 62);
                    // Each branch opens a group with its own key, so the single p(false) below
                    // closes whichever branch ran.
                    if (strZ0.length() > 0) {
                        composer.b0(1781434621);
                        Labels.b(strZ0, null, 0L, TextUnits.j(13), null, 0L, null, 0L, 2, false, 2, 0, null, composer, 24576, 24960, 241646);
                    } else {
                        composer.b0(1781507657);
                    }
                    composer.p(false);
                    Labels.b(ComposableLambdas.n0(messageItem, this.timestamp, composer), null, 0L, TextUnits.j(12), null, 0L, null, 0L, 0, false, 1, 0, null, composer, 24576, 24576, 245742);
                    composer.p(false);
                } else {
                    composer.b0(1781638601);
                    composer.p(false);
                }
                // Closes the weighted text column. The next two calls close the row node and the
                // item's keyed group.
                composer.p(true);
                // The indicator reflects the item's a() state.
                SelectionIndicator.a(messageItem.a(), true, 0.9f, null, composer, 432);
                composer.p(true);
                composer.p(false);
            }
            // Closes the loop group, then the outer column node.
            composer.p(false);
            composer.p(true);
        } else {
            composer.V();
        }
        return kotlin.Unit.INSTANCE;
    }
}
