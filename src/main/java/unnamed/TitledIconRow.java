/*
 * Within a row scope, passes the title and subtitle to ym2.b inside a column node, then hands a
 * Painter for iconRes to hr0.b. The title always uses AppColors.primaryColor and the subtitle uses
 * style.textColor. The icon uses style.iconColor, except that R.drawable.ic_add reuses the primary
 * color.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import org.evreto.launcher.R;

public final class TitledIconRow implements jj0 {
    public final int iconRes;
    public final TitleStyle style;
    public final String title;
    public final String subtitle;

    public TitledIconRow(int iconRes, TitleStyle style, String title, String subtitle) {
        this.iconRes = iconRes;
        this.style = style;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        q02 rowScope = (q02) obj;
        ak0 composer = (ak0) obj2;
        int intValue = (Integer) obj3;
        // When bits 1 to 3 are 0, composer.f on rowScope sets 4 or 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(rowScope) ? 4 : 2;
        }
        // Bit 0 clear with bits 2 and 16 set makes intValue & 19 equal 18, and then only
        // composer.V runs.
        if (composer.S(intValue & 1, (intValue & 19) != 18)) {
            ra1 weight = rowScope.a(1.0f);
            // The column's measure policy uses top arrangement and start alignment.
            hs rowMeasurePolicy = Columns.column(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap currentCompositionLocalMap = composer.l();
            ra1 applyModifier = UiHelpers.materialize(composer, weight);
            ComposeUiNode.Companion.getClass();
            aw applier = UiNodeCompanion.constructor;
            composer.e0();
            if (composer.S) {
                composer.k(applier);
            } else {
                composer.n0();
            }
            // The node receives its measure policy, local map and key hash before applyDeferred,
            // and its modifier after it.
            NodeUpdates.set(UiNodeCompanion.setMeasurePolicy, composer, rowMeasurePolicy);
            NodeUpdates.set(UiNodeCompanion.setLocalMap, composer, currentCompositionLocalMap);
            Integer compositeKey = currentCompositeKeyHash;
            NodeUpdates.set(UiNodeCompanion.setKeyHash, composer, compositeKey);
            NodeUpdates.apply(composer, UiNodeCompanion.applyDeferred);
            NodeUpdates.set(UiNodeCompanion.setModifier, composer, applyModifier);
            long e2 = AppColors.primaryColor;
            // The title color comes from primaryColor whatever the style is, with semibold weight
            // and size b52.j(16).
            ym2.b(this.title, null, e2, b52.j(16), FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            ym2.b(this.subtitle, null, this.style.textColor, b52.i(12.5d), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            composer.p(true);
            int i2 = this.iconRes;
            Painter painterResource = ep.N(i2, composer, 0);
            // The tint is e2 only for R.drawable.ic_add and style.iconColor for every other
            // resource; the size comes from hb2.g with 22f.
            hr0.b(painterResource, null, hb2.g(ModifierBridge.EMPTY, 22.0f), i2 == R.drawable.ic_add ? e2 : this.style.iconColor, composer, 440, 0);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
