/*
 * Captures a large set of configuration values at construction and replays them, unchanged and in
 * the same order, into ComposableLambdas.composeContent each time s is invoked with its four extra
 * arguments. Within this class the fields are read only by s, so the class acts as a fixed bundle
 * of inputs for that single call.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Every field is final, so the references cannot change after construction, but the lists, maps
 * and other objects they point to can still change between calls to s.
 */
public final class PanelStyle implements kj0 {
    public final ColumnSpec contentPadding;
    public final float spacing;
    public final DragState alignment;
    public final float weight;
    public final ad1 leadingSlot;
    /**
     * trailingSlot is a tl0, unlike the surrounding ad1 slot fields, so it is not interchangeable
     * with them.
     */
    public final tl0 trailingSlot;
    public final ad1 prefixSlot;
    public final int maxLines;
    public final ad1 startIcon;
    public final ad1 endIcon;
    public final ad1 hintSlot;
    public final ad1 labelSlot;
    public final ad1 supportingSlot;
    public final ad1 errorSlot;
    public final List items;
    public final int minItems;
    public final int maxItems;
    public final WidgetConfig scrollState;
    public final l40 gestures;
    public final ej0 onClick;
    public final ej0 onLongClick;
    public final boolean enabled;
    public final ej0 focused;
    public final jj0 interactionSource;
    public final ej0 colorsSlot;
    public final ij0 shapeSlot;
    public final ad1 placeholderSlot;
    public final ij0 visualTransformA;
    public final ij0 visualTransformB;
    public final CoroutineScope modifierSet;
    public final lj0 keyboardOptions;
    public final ej0 keyboardActions;
    public final ej0 onValueChange;
    public final Map tagsMap;
    public final Map styleMap;
    public final List tagList;
    public final Context context;
    public final ej0 decorationBoxA;
    public final ej0 decorationBoxB;
    public final Map attributesMap;
    public final ad1 innerSlotA;
    public final ad1 innerSlotB;
    public final lj0 textStyle;
    public final boolean singleLine;
    public final boolean allowScroll;
    public final float lineHeight;
    public final long durationMillis;
    public final float letterSpacing;
    public final ad1 trailingSlotB;
    public final ad1 leadingSlotB;
    public final ad1 prefixSlotB;
    public final dw2 layoutInfo;
    public final nj0 measureRule;
    public final ej0 onFocusChange;
    public final ad1 suffixSlot;

    /**
     * Each parameter is stored as given, with no null checks and no copies. A list or map the
     * caller changes after construction is seen by later calls to s.
     */
    public PanelStyle(ColumnSpec contentPadding, float spacing, DragState alignment, float weight, ad1 leadingSlot, tl0 trailingSlot, ad1 prefixSlot, int maxLines, ad1 startIcon, ad1 endIcon, ad1 hintSlot, ad1 labelSlot, ad1 supportingSlot, ad1 errorSlot, List items, int minItems, int maxItems, WidgetConfig scrollState, l40 gestures, ej0 onClick, ej0 onLongClick, boolean enabled, ej0 focused, jj0 interactionSource, ej0 colorsSlot, ij0 shapeSlot, ad1 placeholderSlot, ij0 visualTransformA, ij0 visualTransformB, CoroutineScope modifierSet, lj0 keyboardOptions, ej0 keyboardActions, ej0 onValueChange, Map tagsMap, Map styleMap, List tagList, Context context, ej0 decorationBoxA, ej0 decorationBoxB, Map attributesMap, ad1 innerSlotA, ad1 innerSlotB, lj0 textStyle, boolean singleLine, boolean allowScroll, float lineHeight, long durationMillis, float letterSpacing, ad1 trailingSlotB, ad1 leadingSlotB, ad1 prefixSlotB, dw2 layoutInfo, nj0 measureRule, ej0 onFocusChange, ad1 suffixSlot) {
        this.contentPadding = contentPadding;
        this.spacing = spacing;
        this.alignment = alignment;
        this.weight = weight;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.prefixSlot = prefixSlot;
        this.maxLines = maxLines;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.hintSlot = hintSlot;
        this.labelSlot = labelSlot;
        this.supportingSlot = supportingSlot;
        this.errorSlot = errorSlot;
        this.items = items;
        this.minItems = minItems;
        this.maxItems = maxItems;
        this.scrollState = scrollState;
        this.gestures = gestures;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.focused = focused;
        this.interactionSource = interactionSource;
        this.colorsSlot = colorsSlot;
        this.shapeSlot = shapeSlot;
        this.placeholderSlot = placeholderSlot;
        this.visualTransformA = visualTransformA;
        this.visualTransformB = visualTransformB;
        this.modifierSet = modifierSet;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.onValueChange = onValueChange;
        this.tagsMap = tagsMap;
        this.styleMap = styleMap;
        this.tagList = tagList;
        this.context = context;
        this.decorationBoxA = decorationBoxA;
        this.decorationBoxB = decorationBoxB;
        this.attributesMap = attributesMap;
        this.innerSlotA = innerSlotA;
        this.innerSlotB = innerSlotB;
        this.textStyle = textStyle;
        this.singleLine = singleLine;
        this.allowScroll = allowScroll;
        this.lineHeight = lineHeight;
        this.durationMillis = durationMillis;
        this.letterSpacing = letterSpacing;
        this.trailingSlotB = trailingSlotB;
        this.leadingSlotB = leadingSlotB;
        this.prefixSlotB = prefixSlotB;
        this.layoutInfo = layoutInfo;
        this.measureRule = measureRule;
        this.onFocusChange = onFocusChange;
        this.suffixSlot = suffixSlot;
    }

    /**
     * The four arguments arrive as Object and are cast in order to wl1, Integer, ak0 and Integer.
     * A wrong type throws ClassCastException, and a null second or fourth argument throws
     * NullPointerException on unboxing.
     */
    @Override
    public final Object s(Object first, Object second, Object third, Object fourth) {
        wl1 actionContext = (wl1) first;
        int intValue = (Integer) second;
        ak0 composer = (ak0) third;
        int flags = (Integer) fourth;
        // Arguments are positional, and many neighbours share a type (runs of ad1 and ej0 values,
        // two ij0 visual transforms, two decoration boxes). Swapping two of them still compiles
        // but passes the wrong value. The stored fields come first in declaration order, followed
        // by actionContext, intValue, composer and flags.
        ComposableLambdas.composeContent(this.contentPadding, this.spacing, this.alignment, this.weight, this.leadingSlot, this.trailingSlot, this.prefixSlot, this.maxLines, this.startIcon, this.endIcon, this.hintSlot, this.labelSlot, this.supportingSlot, this.errorSlot, this.items, this.minItems, this.maxItems, this.scrollState, this.gestures, this.onClick, this.onLongClick, this.enabled, this.focused, this.interactionSource, this.colorsSlot, this.shapeSlot, this.placeholderSlot, this.visualTransformA, this.visualTransformB, this.modifierSet, this.keyboardOptions, this.keyboardActions, this.onValueChange, this.tagsMap, this.styleMap, this.tagList, this.context, this.decorationBoxA, this.decorationBoxB, this.attributesMap, this.innerSlotA, this.innerSlotB, this.textStyle, this.singleLine, this.allowScroll, this.lineHeight, this.durationMillis, this.letterSpacing, this.trailingSlotB, this.leadingSlotB, this.prefixSlotB, this.layoutInfo, this.measureRule, this.onFocusChange, this.suffixSlot, actionContext, intValue, composer, flags);
        // Always returns Unit.INSTANCE; the call's result is not passed on.
        return Unit.INSTANCE;
    }
}
