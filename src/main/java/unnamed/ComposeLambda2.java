/*
 * Two-argument callback whose case is fixed by kind. Most cases are UI bodies that take a
 * UiComposer and an Integer of change flags, ask shouldExecute whether to draw, then emit either a
 * Text with a string resource or an icon button with a drawable and label, or else skip the group.
 * The remaining cases fold coroutine context elements into a string or a combined context, save a
 * WidgetSlot into a Bundle, or return a grid span value. A kind paired with the wrong argument
 * types fails with ClassCastException at its first cast.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.coroutines.CoroutineContext;

import org.evreto.launcher.R;

/**
 * One two-argument callback whose behaviour is chosen by kind. Each case casts both arguments to
 * the types that kind expects, so a mismatched pairing fails with ClassCastException. Kinds 0, 1,
 * 2, 10, 16, 17, 22, 26 and 27 wait in the piece pending/.../ComposeLambda2.2.java (README).
 */
public final class ComposeLambda2 implements Callback2 {
    /**
     * Set by the constructors: the one-argument form always stores 0, which has no case of its own
     * and so reaches default; the two-argument form stores kind as given.
     */
    public final int kind;

    // The single-argument form always selects kind 0.
    public ComposeLambda2(int kind) {
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        // Stays null unless case 28 receives a non-null slot.
        Bundle bundle = null;
        // Never changed, so each `(intValue & 3) != 2 ? true : fallback` equals the plain
        // `(intValue & 3) != 2` that cases 6, 18, 19 and 21 use.
        boolean fallback = false;
        // Returned by every UI case, whichever branch shouldExecute picks.
        kotlin.Unit unit = UnitValue.instance;
        switch (kind) {
            case 3:
                {
                    String acc = (String) o;
                    CoroutineContext.Element element = (CoroutineContext.Element) o1;
                    // Both getClass calls throw NullPointerException on a null argument before the
                    // join.
                    acc.getClass();
                    element.getClass();
                    // Joins elements with commas: an empty accumulator takes the element's text
                    // alone, otherwise ", " goes between, so folding A then B from "" gives "A"
                    // and then "A, B".
                    return acc.length() == 0 ? element.toString() : acc + ", " + element;
                }
            case 4:
                {
                    // The Integer carries change flags; only its low two bits are read here and in
                    // the other UI cases.
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    // shouldExecute gets bit 0 of the flags and whether the low two bits differ
                    // from 2; flags 2 pass (0, false) and flags 3 pass (1, true). When it returns
                    // false the composer skips to the end of the group instead of emitting
                    // anything.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Only the resolved string and the composer vary; the other arguments are
                        // zeros, nulls and false, and the last integer 262142 is the same in every
                        // Text case of this switch.
                        Text.text(StringResources.stringResource(R.string.app_drawer_search_hint, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.folder_add_apps, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    // The bare condition is passed here; its result matches the fallback form used
                    // by the Text cases.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // Unlike cases 18, 19 and 21, this button passes MenuHostDefaults.empty
                        // where they pass 0L, and ends with 8, 4 rather than 12 as the last
                        // argument.
                        IconButtons.iconButton(Checker.painterResource(R.drawable.ic_close, composer, 0), StringResources.stringResource(R.string.search_clear, composer), null, MenuHostDefaults.empty, composer, 8, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.folder_name_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.backup_restore_confirm_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.backup_restore_confirm_msg, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Draws the same folder_name_label text as case 7.
                        Text.text(StringResources.stringResource(R.string.folder_name_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.people_all_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.people_reply_hint, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.rename_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.rename_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // Cases 18 and 19 differ only in the content description string.
                        IconButtons.iconButton(Checker.painterResource(R.drawable.ic_close, composer, 0), StringResources.stringResource(R.string.widget_picker_close, composer), null, 0L, composer,
                                8, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        IconButtons.iconButton(Checker.painterResource(R.drawable.ic_close, composer, 0), StringResources.stringResource(R.string.widget_search_clear, composer), null, 0L, composer,
                                8, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Text.text(StringResources.stringResource(R.string.widget_search, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                {
                    UiComposer composer = (UiComposer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // Passes no content description, and 56 where the other buttons pass 8.
                        IconButtons.iconButton(Checker.painterResource(R.drawable.ic_search, composer, 0), null, null, 0L, composer, 56, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 23:
                // Cases 23 and 24 run the same code: the element is merged into the context with
                // plus, and the combined context is returned.
                return ((CoroutineContext) o).plus((CoroutineContext.Element) o1);
            case 24:
                return ((CoroutineContext) o).plus((CoroutineContext.Element) o1);
            case 25:
                {
                    Boolean flag = (Boolean) o;
                    // Unboxing throws NullPointerException on a null flag; the element is cast but
                    // not used, so the flag comes back unchanged.
                    flag.booleanValue();
                    CoroutineContext.Element element = (CoroutineContext.Element) o1;
                    return flag;
                }
            case 28:
                {
                    SaverScope receiver = (SaverScope) o;
                    WidgetSlot slot = (WidgetSlot) o1;
                    // The scope is only checked for null and plays no further part.
                    receiver.getClass();
                    // A null slot saves as a null Bundle, since bundle starts null.
                    if (slot != null) {
                        bundle = new Bundle();
                        bundle.putInt("id", slot.appWidgetId);
                        bundle.putParcelable("provider", slot.providerInfo);
                        Long row = slot.existingItemId;
                        // A missing existing item id is stored as -1 under "row".
                        bundle.putLong("row", row != null ? row.longValue() : -1L);
                        WidgetPlacement placement = slot.placement;
                        if (placement != null) {
                            // Five ints in the order page, cellX, cellY, spanX, spanY; with no
                            // placement the key is left out of the Bundle.
                            bundle.putIntArray("placement", new int[]{placement.page, placement.cellX, placement.cellY, placement.spanX, placement.spanY});
                        }
                    }
                    return bundle;
                }
            default:
                {
                    // Reached by kind 0 and by any kind without a case; the scope is not read and
                    // the index is only unboxed, so a null index throws NullPointerException.
                    LazyGridItemSpanScope scope = (LazyGridItemSpanScope) o;
                    ((Integer) o1).intValue();
                    long value = Checker.toLong(1);
                    // Every call returns the same value, boxed from Checker.toLong(1), whatever
                    // the index.
                    return Dimension.box(value);
                }
        }
    }

    /**
     * flag is never read; this is the only constructor that keeps the given kind.
     */
    public ComposeLambda2(int kind, byte flag) {
        this.kind = kind;
    }
}
