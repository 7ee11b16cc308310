/*
 * Reads the change flags for the scope and the index, then shows the entry's label in AppBanner
 * with an ItemClickAction kept across calls.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import java.util.List;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import kotlin.Unit;

/**
 * Item content for a lazy list: draws the entry at the given index as a banner showing its label.
 * In the drawer's search: a settings screen result, which a tap opens.
 */
public final class ItemRow implements kj0 {
    public final Context context;
    public final List items;

    public ItemRow(Context context, List list) {
        this.items = list;
        this.context = context;
    }

    @Override
    public final Object s(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyGridItemScope itemScope = (LazyGridItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        ak0 composer = (ak0) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int i2 = intValue2;
        // Bits 1 to 3 describe itemScope; when the caller left them 0, composer.f chooses between
        // 4 and 2.
        if ((intValue2 & 6) == 0) {
            i2 |= composer.f(itemScope) ? 4 : 2;
        }
        // Bits 4 to 6 describe the index and are filled with 32 or 16 from composer.d in the same
        // way.
        if ((intValue2 & 48) == 0) {
            i2 |= composer.d(intValue) ? 32 : 16;
        }
        // With bit 0 clear and bits 2, 16 and 128 set, i2 & 147 equals 146, and composer.V runs
        // instead of the body.
        if (composer.S(i2 & 1, (i2 & 147) != 146)) {
            ShortcutMatch appEntry = (ShortcutMatch) this.items.get(intValue);
            composer.b0(1944056790);
            String str = appEntry.label;
            // True when the scope bits equal 4, or when ((i2 & 14) ^ 6) exceeds 4 and
            // composer.f(itemScope) is true.
            boolean z3 = (((i2 & 14) ^ 6) <= 4 || !composer.f(itemScope)) && (i2 & 6) != 4 ? false : true;
            Context context = this.context;
            boolean z4 = composer.h(context) | z3 | composer.h(appEntry);
            Object rememberedValue = composer.P();
            // The action is rebuilt only when a dependency check reports a change or nothing was
            // stored yet.
            if (z4 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ItemClickAction(itemScope, context, appEntry);
                composer.k0(rememberedValue);
            }
            AppBanner.show(str, "", 0, (ti0) rememberedValue, composer, 48, 4);
            composer.p(false);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
