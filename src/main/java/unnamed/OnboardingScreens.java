/*
 * Builds a launcher onboarding flow in Compose: a pager frame over an animated ShimmerLines
 * background, a welcome page that checks whether this app holds the home role, a gesture guide,
 * and a permission checklist. Each composable turns its arguments into dirty bits, runs its body
 * or composer.V() depending on composer.S, and caches callbacks against
 * Composer.Companion.getEmpty(), rebuilding them only when their inputs compare changed. It then
 * passes its original arguments to the scope returned by composer.t(). The permission page keeps
 * five boolean states that refreshPermissionStates rewrites from live checks, and the two
 * notification helpers share one fixed listener service name.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.Unit;
import org.evreto.launcher.R;

/**
 * Holds only static composables, helpers and color constants, and none of them reads instance
 * state.
 */
public abstract class OnboardingScreens {
    /**
     * Colors shared by the pages. colorDeepNavy fills the pager background, colorBlue goes through
     * mn.a into each kr.c button, and colorGreen marks granted permissions and the welcome page's
     * done message. Each is the long that d13.i returns for its constant.
     */
    public static final long colorDeepNavy = d13.i(4279309080L);
    public static final long colorBlue = d13.i(4279980992L);
    public static final long colorTeal = d13.i(4280188227L);
    public static final long colorAmber = d13.i(4290073359L);
    public static final long colorGreen = d13.i(4287617182L);

    /**
     * Creates one infinite transition with three animated states, each given a different duration
     * by toFontStyle. It hands an object built from those states to d20.f along with the hb2.c
     * modifier. Apart from changed it takes no arguments, so only the three animations can cause
     * the draw object to be rebuilt.
     */
    public static final void ShimmerLines(int changed, ak0 composer) {
        composer.c0(-2027631779);
        // With changed == 0 the second argument to composer.S is false and changed & 1 is 0, and
        // any nonzero changed makes the argument true. WelcomePage and GestureOnboardingPage use
        // the same test.
        if (composer.S(changed & 1, changed != 0)) {
            InfiniteTransition transition = ep.Q(0, composer);
            State first = ep.p(transition, toFontStyle(19000), "t1", composer, 29112, 0);
            State second = ep.p(transition, toFontStyle(24000), "t2", composer, 29112, 0);
            State third = ep.p(transition, toFontStyle(31000), "t3", composer, 29112, 0);
            ModifierBridge canvasModifier = hb2.c;
            // The SortAction is rebuilt when any of the three state objects compares changed, or
            // on first run while the slot still holds the empty marker. Otherwise the stored
            // instance is reused.
            boolean invalid = composer.f(first) | composer.f(second) | composer.f(third);
            Object remembered = composer.P();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new SortAction(first, second, third, 15);
                composer.k0(remembered);
            }
            d20.f(canvasModifier, (ej0) remembered, composer, 6);
        } else {
            composer.V();
        }
        // When composer.t() returns a scope, it gets a ScopeUpdate that carries the caller's
        // changed value rather than anything computed here. The other argument-free pages use the
        // same class with 3 and 5 in place of 4.
        bx1 scope = composer.t();
        if (scope != null) {
            scope.d = new ScopeUpdate(changed, 4);
        }
    }

    /**
     * Returns an InfiniteRepeatableSpec that dw0.N wraps around dw0.Y's result for the duration
     * with linear easing. ShimmerLines passes 19000, 24000 and 31000, so no two of its states get
     * the same duration.
     */
    public static final InfiniteRepeatableSpec toFontStyle(int duration) {
        return dw0.N(dw0.Y(duration, EasingKt.getLinearEasing(), 2), 4);
    }

    /**
     * Builds a two-entry color list: a variant of color made by qr.b with 0.5, followed by qr.f.
     * It passes that list to aw1 together with the packed center and radius, then calls
     * drawScope.w with that object, radius, the packed center again and td0.a.
     */
    public static final void drawGradientShadow(s80 drawScope, long color, float centerX, float centerY, float radius) {
        qr[] colors = new qr[2];
        long fadedColor = qr.b(0.5F, color);
        colors[0] = new qr(fadedColor);
        long endColor = qr.f;
        colors[1] = new qr(endColor);
        List list = kr.S(colors);
        // Packs the two floats into one offset value: x in the high bits, y in the low bits
        long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
        // The inline expression repeats the packing used for center. The & 0xffffffffL mask
        // matters for a negative y: -1.0f has raw bits 0xBF800000, which is a negative int, and
        // widening it to long without the mask would set the upper 32 bits to ones and wipe out x.
        // For x = 2.0f (0x40000000) and y = -1.0f the result is 0x40000000BF800000L.
        drawScope.w(new aw1(list, center, radius), radius,
                (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL, td0.a);
    }

    /**
     * Lays out a row with a 26-unit icon, a 16-unit gap and the label text. angle lives in a
     * remembered AnimatedValueSetter that d13.c0 merges into the icon modifier. Both calls from
     * GestureOnboardingPage use the same ic_chevron_right drawable and differ only in angle and
     * label.
     */
    public static final void GestureArrow(float angle, String label, ak0 composer, int changed) {
        composer.c0(-404186305);
        // The angle slot is filled from composer.c(angle) only when the caller left bits 2 and 4
        // of changed clear, giving 4 for a changed value and 2 for an unchanged one. The label
        // slot always asks composer.f and gets 32 or 16. Example: the down arrow passes 6, so the
        // angle slot stays 6 and no comparison is made.
        int dirty = ((changed & 6) == 0 ? changed | (composer.c(angle) ? 4 : 2) : changed) | (composer.f(label) ? 32 : 16);
        // 0x13 keeps bits 1, 2 and 16, and 18 is 2 + 16. So the layout is skipped in favour of
        // composer.V() only when bit 1 is clear and both slots read unchanged.
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            sk verticalAlignment = c3.o;
            p02 rowPolicy = o02.a(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.l();
            oa1 modifier = ModifierBridge.EMPTY;
            ra1 materialized = UiHelpers.materialize(composer, modifier);
            aw factory = UiNodeCompanion.constructor;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            NodeUpdates.set(UiNodeCompanion.setMeasurePolicy, composer, rowPolicy);
            NodeUpdates.set(UiNodeCompanion.setLocalMap, composer, locals);
            NodeUpdates.set(UiNodeCompanion.setKeyHash, composer, Integer.valueOf(compositeKeyHash));
            NodeUpdates.apply(composer, UiNodeCompanion.applyDeferred);
            NodeUpdates.set(UiNodeCompanion.setModifier, composer, materialized);
            Painter icon = ep.N(R.drawable.ic_chevron_right, composer, 0);
            long contentColor = qr.c;
            ra1 iconModifier = hb2.g(modifier, 26.0F);
            // The angle holder is rebuilt only when the angle slot is exactly 4. Under the down
            // arrow's changed value of 6, (6 & 0xe) is 6, so after the first run the stored object
            // is kept without comparing angle.
            int angleChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.P();
            if (angleChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = new AnimatedValueSetter(angle, 0);
                composer.k0(remembered);
            }
            hr0.b(icon, null, d13.c0(iconModifier, (ej0) remembered), contentColor, composer, 3128, 0);
            q42.f(composer, hb2.k(modifier, 16.0F));
            // dirty >> 3 & 0xe moves the label slot into the text call's first slot: 32 becomes 4
            // and 16 becomes 2. | 0x180 adds 384, the same constant the other text calls pass.
            ym2.b(label, null, qr.b(0.9F, contentColor), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((fr2) composer.j(hr2.a)).j, composer, dirty >> 3 & 0xe | 0x180, 0, 131066);
            // Pairs with the e0 call that opened this row. Throughout the file each e0 opening is
            // matched by a later composer.p(true), innermost first.
            composer.p(true);
        } else {
            composer.V();
        }
        bx1 scope = composer.t();
        if (scope != null) {
            // ContentLambda receives angle, label and the caller's changed, not dirty.
            scope.d = new ContentLambda(angle, label, changed);
        }
    }

    /**
     * Stacks a title, two GestureArrow rows (-90 with the up string, 90 with the down string) and
     * a last row with the ic_home_settings icon and the hold string. The children sit in a
     * vertically centered column, with gaps of 24, 18 and 18 between them. The column's setters
     * are kept in locals so the nested row can reuse them, and ComposeSupport.setKeyHash covers
     * the key-hash and deferred steps for that row.
     */
    public static final void GestureOnboardingPage(int changed, ak0 composer) {
        composer.c0(-2053441688);
        if (composer.S(changed & 1, changed != 0)) {
            ra1 paddedModifier = kr.a0(hb2.c, 32.0F, 0.0F, 2);
            hs columnPolicy = Columns.column(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getStart(), composer, 6);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.l();
            ra1 materialized = UiHelpers.materialize(composer, paddedModifier);
            aw factory = UiNodeCompanion.constructor;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = UiNodeCompanion.setLocalMap;
            NodeUpdates.set(setLocals, composer, locals);
            NodeSetter setCompositeKeyHash = UiNodeCompanion.setKeyHash;
            NodeUpdates.set(setCompositeKeyHash, composer, Integer.valueOf(compositeKeyHash));
            NodeUpdater setKeyHashUpdate = UiNodeCompanion.applyDeferred;
            NodeUpdates.apply(composer, setKeyHashUpdate);
            NodeSetter setModifier = UiNodeCompanion.setModifier;
            NodeUpdates.set(setModifier, composer, materialized);
            String title = StringResources.stringResource(R.string.onboarding_gestures_title, composer);
            CompositionLocal typographyLocal = hr2.a;
            TextStyle titleStyle = ((fr2) composer.j(typographyLocal)).e;
            long contentColor = qr.c;
            ym2.b(title, null, contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 384, 0,
                    131066);
            oa1 modifier = ModifierBridge.EMPTY;
            q42.f(composer, hb2.d(modifier, 24.0F));
            GestureArrow(-90.0F, StringResources.stringResource(R.string.onboarding_gesture_up, composer), composer, 0);
            q42.f(composer, hb2.d(modifier, 18.0F));
            // Passes 6 where the up arrow passes 0. The angle slot is therefore taken from changed
            // as is, and GestureArrow neither compares angle nor rebuilds its angle holder.
            GestureArrow(90.0F, StringResources.stringResource(R.string.onboarding_gesture_down, composer), composer, 6);
            q42.f(composer, hb2.d(modifier, 18.0F));
            sk verticalAlignment = c3.o;
            p02 rowPolicy = o02.a(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap rowLocals = composer.l();
            ra1 rowMaterialized = UiHelpers.materialize(composer, modifier);
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdates.set(setLocals, composer, rowLocals);
            ComposeSupport.setKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer, setKeyHashUpdate);
            NodeUpdates.set(setModifier, composer, rowMaterialized);
            hr0.b(ep.N(R.drawable.ic_home_settings, composer, 0), null, hb2.g(modifier, 26.0F), contentColor, composer,
                    3512, 0);
            q42.f(composer, hb2.k(modifier, 16.0F));
            ym2.b(StringResources.stringResource(R.string.onboarding_gesture_hold, composer), null, qr.b(0.9F, contentColor), 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, ((fr2) composer.j(typographyLocal)).j, composer, 384, 0, 131066);
            // Two closings in a row: the first ends the icon-and-text row, the second the page
            // column.
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        bx1 scope = composer.t();
        if (scope != null) {
            scope.d = new ScopeUpdate(changed, 5);
        }
    }

    /**
     * Frames the onboarding in a full-size box with the colorDeepNavy background and a pointer
     * handler. ShimmerLines comes first inside the box, followed by a column holding three parts:
     * a top row with the skip control, the page content from wv.f, and a bottom row. The bottom
     * row has an optional back button, three indicator dots, a weighted spacer and the main
     * button. One MutableIntState page index drives back handling, dots, both buttons and the
     * index passed to wv.f.
     */
    public static final void OnboardingPager(ti0 onSkip, ti0 onNext, ti0 onFinish, ra1 modifier, ak0 composer,
            int changed) {
        composer.c0(386959525);
        // Each callback slot gets 4 or 2, 32 or 16, or 256 or 128 from composer.h. modifier is
        // never compared, so its bits come only from changed.
        int dirty = changed | (composer.h(onSkip) ? 4 : 2) | (composer.h(onNext) ? 32 : 16)
                | (composer.h(onFinish) ? 256 : 128);
        // 0x493 keeps bits 1, 2, 16, 128 and 1024, and 1170 is 2 + 16 + 128 + 1024. The body is
        // skipped only when all three callbacks compare unchanged, the caller set 1024, and bit 1
        // is clear.
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            Object[] inputs = new Object[0];
            Object rememberedInitial = composer.P();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedInitial == empty) {
                rememberedInitial = new DefaultValueProvider(19);
                composer.k0(rememberedInitial);
            }
            // The page state comes from ep.R with an empty inputs array and a
            // DefaultValueProvider(19) that is created once and used as the initializer.
            MutableIntState page = (MutableIntState) ep.R(inputs, (ti0) rememberedInitial, composer);
            boolean canGoBack = page.getIntValue() > 0;
            boolean pageChanged = composer.f(page);
            Object rememberedBack = composer.P();
            if (pageChanged || rememberedBack == empty) {
                rememberedBack = new PageCallback(page, 0);
                composer.k0(rememberedBack);
            }
            // canGoBack and PageCallback(page, 0) are passed to z1.c together, and on page 0 the
            // flag is false. The callback is rebuilt only when the page state object compares
            // changed, not when its int value changes.
            z1.c(canGoBack, (ti0) rememberedBack, composer, 0, 0);
            ModifierBridge fillModifier = hb2.c;
            ra1 backgroundModifier = z1.K(modifier.c(fillModifier), colorDeepNavy, RectangleShapeKt.getRectangleShape());
            Object rememberedHandler = composer.P();
            // The handler has no key of its own, so the first stored
            // OnboardingPointerInput.handler instance is reused on every run, and hi2.a receives
            // Unit as its key.
            if (rememberedHandler == empty) {
                rememberedHandler = OnboardingPointerInput.handler;
                composer.k0(rememberedHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
            ra1 boxModifier = hi2.a(backgroundModifier, Unit.INSTANCE, handler);
            v81 boxPolicy = BoxLayouts.boxPolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.l();
            ra1 boxMaterialized = UiHelpers.materialize(composer, boxModifier);
            aw factory = UiNodeCompanion.constructor;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
            NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocals = UiNodeCompanion.setLocalMap;
            NodeUpdates.set(setLocals, composer, locals);
            NodeSetter setCompositeKeyHash = UiNodeCompanion.setKeyHash;
            NodeUpdates.set(setCompositeKeyHash, composer, Integer.valueOf(compositeKeyHash));
            NodeUpdater setKeyHashUpdate = UiNodeCompanion.applyDeferred;
            NodeUpdates.apply(composer, setKeyHashUpdate);
            NodeSetter setModifier = UiNodeCompanion.setModifier;
            NodeUpdates.set(setModifier, composer, boxMaterialized);
            ShimmerLines(0, composer);
            // The inner column combines hb2.c with z1.v through z1.o0 and stacks its children from
            // the top.
            ra1 columnModifier = z1.o0(fillModifier, z1.v);
            hs columnPolicy = Columns.column(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap columnLocals = composer.l();
            ra1 columnMaterialized = UiHelpers.materialize(composer, columnModifier);
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(setLocals, composer, columnLocals);
            ComposeSupport.setKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer, setKeyHashUpdate);
            NodeUpdates.set(setModifier, composer, columnMaterialized);
            ModifierBridge widthModifier = hb2.a;
            Arrangement.Horizontal topRowArrangement = Arrangement.INSTANCE.getEnd();
            sk rowAlignment = c3.n;
            p02 topRowPolicy = o02.a(topRowArrangement, rowAlignment, composer, 6);
            int topRowKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap topRowLocals = composer.l();
            ra1 topRowMaterialized = UiHelpers.materialize(composer, widthModifier);
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            NodeUpdates.set(setMeasurePolicy, composer, topRowPolicy);
            NodeUpdates.set(setLocals, composer, topRowLocals);
            ComposeSupport.setKeyHash(topRowKeyHash, composer, setCompositeKeyHash, composer, setKeyHashUpdate);
            NodeUpdates.set(setModifier, composer, topRowMaterialized);
            // The skip control gets onSkip, and its flags carry only onSkip's slot (4 or 2)
            // together with 0x30000000. Its content is CoroutineBuilder.skipLambda.
            wt skipContent = CoroutineBuilder.skipLambda;
            int onSkipDirty = dirty & 0xe;
            kr.j(onSkip, null, false, null, null, null, skipContent, composer, 0x30000000 | onSkipDirty, 510);
            composer.p(true);
            // currentPage is read once and passed to wv.f with the "onboarding-page" string.
            // PageContentLambda receives onNext and onFinish but not the page state.
            int currentPage = page.getIntValue();
            ra1 pagerModifier = new o01(1.0F, true).c(widthModifier);
            wv.f(currentPage, pagerModifier, null, "onboarding-page",
                    d13.k0(-353632925, new PageContentLambda(onNext, onFinish, 4), composer), composer, 27648);
            // The bottom row is padded by kr.Z with 28 and 20 and aligns its children with c3.o,
            // the same vertical alignment GestureArrow and PermissionRow use.
            ra1 bottomRowModifier = kr.Z(widthModifier, 28.0F, 20.0F);
            sk verticalAlignment = c3.o;
            p02 bottomRowPolicy = o02.a(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int bottomRowKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap bottomRowLocals = composer.l();
            ra1 bottomRowMaterialized = UiHelpers.materialize(composer, bottomRowModifier);
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            NodeUpdates.set(setMeasurePolicy, composer, bottomRowPolicy);
            NodeUpdates.set(setLocals, composer, bottomRowLocals);
            ComposeSupport.setKeyHash(bottomRowKeyHash, composer, setCompositeKeyHash, composer, setKeyHashUpdate);
            NodeUpdates.set(setModifier, composer, bottomRowMaterialized);
            int pageForBack = page.getIntValue();
            oa1 baseModifier = ModifierBridge.EMPTY;
            // The back button appears only when page > 0, the same condition as canGoBack. Each
            // branch calls b0 with its own key and ends with composer.p(false).
            if (pageForBack > 0) {
                composer.b0(887165490);
                boolean backChanged = composer.f(page);
                Object rememberedBackButton = composer.P();
                if (backChanged || rememberedBackButton == empty) {
                    rememberedBackButton = new PageCallback(page, 1);
                    composer.k0(rememberedBackButton);
                }
                // PageCallback(page, 1) is a separate object from the PageCallback(page, 0) given
                // to z1.c, though both hold the same page state. A 10-unit gap follows it before
                // the dots.
                kr.j((ti0) rememberedBackButton, null, false, null, null, null, CoroutineBuilder.iconLambda, composer,
                        805306368, 510);
                q42.f(composer, hb2.k(baseModifier, 10.0F));
                composer.p(false);
            } else {
                composer.b0(887413428);
                composer.p(false);
            }
            // The dots row's horizontal arrangement comes from vf(7.0F, true, new pb0(4)), and it
            // uses the same rowAlignment as the top row.
            p02 dotsPolicy = o02.a(new vf(7.0F, true, new pb0(4)), rowAlignment, composer, 6);
            int dotsKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap dotsLocals = composer.l();
            ra1 dotsMaterialized = UiHelpers.materialize(composer, baseModifier);
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            NodeUpdates.set(setMeasurePolicy, composer, dotsPolicy);
            NodeUpdates.set(setLocals, composer, dotsLocals);
            ComposeSupport.setKeyHash(dotsKeyHash, composer, setCompositeKeyHash, composer, setKeyHashUpdate);
            NodeUpdates.set(setModifier, composer, dotsMaterialized);
            composer.b0(-1095099746);
            // One indicator dot per page, the current one fully opaque
            for (int dot = 0; dot < 3; dot++) {
                // The count of 3 is fixed here and this method puts no bound on the page value, so
                // a page index of 3 or more leaves every dot at the 0.35 variant.
                ul.a(z1.K(hb2.g(baseModifier, 8.0F), dot == page.getIntValue() ? qr.c : qr.b(0.35F, qr.c), l02.a), composer,
                        0);
            }
            composer.p(false);
            composer.p(true);
            q42.f(composer, new o01(1.0F, true));
            // ActionTask is built from onSkip and page. It is rebuilt when the page state object
            // compares changed or onSkip's slot reads 4. Its content comes from PageIndicator(6,
            // page), so the button content has access to the page state.
            boolean nextInvalid = composer.f(page) | onSkipDirty == 4;
            Object rememberedNext = composer.P();
            if (nextInvalid || rememberedNext == empty) {
                rememberedNext = new ActionTask(0, onSkip, page);
                composer.k0(rememberedNext);
            }
            ti0 onButtonClick = (ti0) rememberedNext;
            kr.c(onButtonClick, null, false, null, mn.a(colorBlue, composer), null, null, null,
                    d13.k0(628872126, new PageIndicator(6, page), composer), composer, 805306368, 494);
            // These three closings end the bottom row, the column and the box, in that order.
            composer.p(true);
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        bx1 scope = composer.t();
        if (scope != null) {
            // PagerFrame receives the four arguments and the original changed value.
            scope.d = new PagerFrame(onSkip, onNext, onFinish, modifier, changed, 4);
        }
    }

    /**
     * Shows one permission entry: a full-width row whose weighted column holds title and
     * description, followed by a status text. The status reads the granted string in colorGreen,
     * or the grant string in a 0.9 variant of qr.c. !granted and onClick are passed to dw0.C
     * together, so the granted flag decides what accompanies the click handler.
     */
    public static final void PermissionRow(String title, String description, boolean granted, ti0 onClick,
            ak0 composer, int changed) {
        composer.c0(1969251936);
        // Four slots: title 4/2 and description 32/16 via composer.f, granted 256/128 via
        // composer.g, and onClick 2048/1024 via composer.h. 0x493 then tests each slot's unchanged
        // bit plus bit 1, so the body is skipped only when all four compare equal.
        int dirty = changed | (composer.f(title) ? 4 : 2) | (composer.f(description) ? 32 : 16)
                | (composer.g(granted) ? 256 : 128) | (composer.h(onClick) ? 2048 : 1024);
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            ra1 paddedModifier = kr.a0(hb2.a, 0.0F, 4.0F, 1);
            long contentColor = qr.c;
            // The wrappers apply in this order: padding of 4 on hb2.a, then z1.K with a 0.08
            // variant of qr.c and l02.a(16.0F), then dw0.C with the click settings, and last the
            // inner 16 and 12 padding from kr.Z.
            ra1 rowModifier = kr.Z(dw0.C(z1.K(paddedModifier, qr.b(0.08F, contentColor), l02.a(16.0F)), !granted, null,
                    onClick, 14), 16.0F, 12.0F);
            sk verticalAlignment = c3.o;
            p02 rowPolicy = o02.a(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.l();
            ra1 rowMaterialized = UiHelpers.materialize(composer, rowModifier);
            aw factory = UiNodeCompanion.constructor;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = UiNodeCompanion.setLocalMap;
            NodeUpdates.set(setLocals, composer, locals);
            NodeSetter setCompositeKeyHash = UiNodeCompanion.setKeyHash;
            NodeUpdates.set(setCompositeKeyHash, composer, Integer.valueOf(compositeKeyHash));
            NodeUpdater setKeyHashUpdate = UiNodeCompanion.applyDeferred;
            NodeUpdates.apply(composer, setKeyHashUpdate);
            NodeSetter setModifier = UiNodeCompanion.setModifier;
            NodeUpdates.set(setModifier, composer, rowMaterialized);
            o01 weight = new o01(1.0F, true);
            hs columnPolicy = Columns.column(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap columnLocals = composer.l();
            ra1 columnMaterialized = UiHelpers.materialize(composer, weight);
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(setLocals, composer, columnLocals);
            ComposeSupport.setKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer, setKeyHashUpdate);
            NodeUpdates.set(setModifier, composer, columnMaterialized);
            CompositionLocal typographyLocal = hr2.a;
            ym2.b(title, null, contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((fr2) composer.j(typographyLocal)).i, composer, dirty & 0xe | 0x180, 0, 131066);
            ym2.b(description, null, qr.b(0.75F, contentColor), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((fr2) composer.j(typographyLocal)).l, composer, 0xe & dirty >> 3 | 0x180, 0, 131066);
            composer.p(true);
            int statusRes;
            // The branch chooses only the resource id; the lookup and the closing p(false) are
            // shared by both branches after it.
            if (granted) {
                composer.b0(1763600167);
                statusRes = R.string.onboarding_granted;
            } else {
                composer.b0(1763601733);
                statusRes = R.string.onboarding_grant;
            }
            String status = StringResources.stringResource(statusRes, composer);
            composer.p(false);
            ym2.b(status, null, granted ? colorGreen : qr.b(0.9F, contentColor), 0L, null, 0L, null, 0L, 0, false, 0,
                    0, ((fr2) composer.j(typographyLocal)).m, composer, 0, 0, 131066);
            composer.p(true);
        } else {
            composer.V();
        }
        bx1 scope = composer.t();
        if (scope != null) {
            scope.d = new PermissionRowLambda(title, description, granted, onClick, changed);
        }
    }

    /**
     * Shows five permission rows and, while any of them is false, a request button. The five
     * remembered states start from live checks, and a MultiActionHandler over context and those
     * states runs through yu.f with the Unit key. A RequestMultiplePermissions launcher reports to
     * PermissionsCallbackState, which holds onNext, onBack, context, the five states and a pending
     * flag. The notification row gets LauncherAction(context, 5) instead of the launcher, because
     * notification listener access is granted in system settings and is not a runtime permission.
     */
    public static final void PermissionsPage(ti0 onNext, ti0 onBack, ak0 composer, int changed) {
        composer.c0(-531118104);
        int dirty = changed | (composer.h(onNext) ? 4 : 2) | (composer.h(onBack) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            // context comes from LocalContext. It runs every permission check and is the key for
            // several remembered objects below.
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedNotifications = composer.P();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedNotifications == empty) {
                // Each state is created once with no key, so a later change of context does not
                // reset it. Only code that writes the states, such as refreshPermissionStates,
                // changes the rows afterwards.
                rememberedNotifications = StateBridge.mutableStateOf(isNotificationListenerEnabled(context));
                composer.k0(rememberedNotifications);
            }
            ad1 notificationsGranted = (ad1) rememberedNotifications;
            Object rememberedCalendar = composer.P();
            if (rememberedCalendar == empty) {
                // These five checks repeat those in refreshPermissionStates and must stay in step
                // with them.
                rememberedCalendar = StateBridge.mutableStateOf(context.checkSelfPermission("android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED);
                composer.k0(rememberedCalendar);
            }
            ad1 calendarGranted = (ad1) rememberedCalendar;
            Object rememberedContacts = composer.P();
            if (rememberedContacts == empty) {
                rememberedContacts = StateBridge.mutableStateOf(context.checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED);
                composer.k0(rememberedContacts);
            }
            ad1 contactsGranted = (ad1) rememberedContacts;
            Object rememberedPhone = composer.P();
            if (rememberedPhone == empty) {
                rememberedPhone = StateBridge.mutableStateOf(context.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED);
                composer.k0(rememberedPhone);
            }
            ad1 phoneGranted = (ad1) rememberedPhone;
            Object rememberedLocation = composer.P();
            if (rememberedLocation == empty) {
                rememberedLocation = StateBridge.mutableStateOf(context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED);
                composer.k0(rememberedLocation);
            }
            ad1 locationGranted = (ad1) rememberedLocation;
            // The refresher is the one object here keyed on context alone, and yu.f receives it
            // with the Unit key and flags 6.
            boolean contextChanged = composer.h(context);
            Object rememberedRefresher = composer.P();
            if (contextChanged || rememberedRefresher == empty) {
                MultiActionHandler refresher = new MultiActionHandler(context, notificationsGranted, calendarGranted,
                        contactsGranted, phoneGranted, locationGranted, 2);
                composer.k0(refresher);
                rememberedRefresher = refresher;
            }
            ej0 refreshEffect = (ej0) rememberedRefresher;
            yu.f(Unit.INSTANCE, null, refreshEffect, composer, 6);
            Object rememberedPending = composer.P();
            if (rememberedPending == empty) {
                rememberedPending = StateBridge.mutableStateOf(Boolean.FALSE);
                composer.k0(rememberedPending);
            }
            ad1 requestPending = (ad1) rememberedPending;
            ActivityResultContract contract = new ActivityResultContracts.RequestMultiplePermissions();
            // The callback is rebuilt when onBack's slot reads 32, onNext's slot reads 4, or
            // context compares changed. The five states and requestPending are remembered once, so
            // they need no check.
            boolean callbackInvalid = (dirty & 0x70) == 32 | (dirty & 0xe) == 4 | composer.h(context);
            Object rememberedCallback = composer.P();
            if (callbackInvalid || rememberedCallback == empty) {
                PermissionsCallbackState callbackState = new PermissionsCallbackState(onNext, onBack, context,
                        notificationsGranted, calendarGranted, contactsGranted, phoneGranted, locationGranted,
                        requestPending);
                composer.k0(callbackState);
                rememberedCallback = callbackState;
            }
            // The launcher returned by q5.E is the key for every toggle and for the request button
            // below, so each of them is rebuilt when the launcher changes.
            ActivityResultLauncher launcher = q5.E(contract, (ej0) rememberedCallback, composer, 0);
            ra1 paddedModifier = kr.a0(hb2.c, 28.0F, 0.0F, 2);
            hs columnPolicy = Columns.column(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getStart(), composer, 6);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.l();
            ra1 materialized = UiHelpers.materialize(composer, paddedModifier);
            aw factory = UiNodeCompanion.constructor;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            NodeUpdates.set(UiNodeCompanion.setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(UiNodeCompanion.setLocalMap, composer, locals);
            NodeUpdates.set(UiNodeCompanion.setKeyHash, composer, Integer.valueOf(compositeKeyHash));
            NodeUpdates.apply(composer, UiNodeCompanion.applyDeferred);
            NodeUpdates.set(UiNodeCompanion.setModifier, composer, materialized);
            String title = StringResources.stringResource(R.string.onboarding_perms_title, composer);
            CompositionLocal typographyLocal = hr2.a;
            TextStyle titleStyle = ((fr2) composer.j(typographyLocal)).e;
            long contentColor = qr.c;
            ym2.b(title, null, contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 384, 0,
                    131066);
            oa1 modifier = ModifierBridge.EMPTY;
            q42.f(composer, hb2.d(modifier, 10.0F));
            String text = StringResources.stringResource(R.string.onboarding_perms_text, composer);
            TextStyle textStyle = ((fr2) composer.j(typographyLocal)).k;
            ym2.b(text, null, qr.b(0.85F, contentColor), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                    384, 0, 131066);
            q42.f(composer, hb2.d(modifier, 20.0F));
            String notifTitle = StringResources.stringResource(R.string.onboarding_perm_notif, composer);
            String notifDescription = StringResources.stringResource(R.string.onboarding_perm_notif_desc, composer);
            // These unboxing casts rely on each state holding a Boolean, which the boolean
            // initializers above supply.
            boolean notifValue = (Boolean) notificationsGranted.getValue();
            boolean notifContextChanged = composer.h(context);
            Object rememberedNotifClick = composer.P();
            if (notifContextChanged || rememberedNotifClick == empty) {
                rememberedNotifClick = new LauncherAction(context, 5);
                composer.k0(rememberedNotifClick);
            }
            // Passing 0 as changed makes PermissionRow compare all four arguments itself on every
            // run.
            PermissionRow(notifTitle, notifDescription, notifValue, (ti0) rememberedNotifClick, composer, 0);
            String calendarTitle = StringResources.stringResource(R.string.onboarding_perm_calendar, composer);
            String calendarDescription = StringResources.stringResource(R.string.onboarding_perm_calendar_desc, composer);
            boolean calendarValue = (Boolean) calendarGranted.getValue();
            boolean calendarLauncherChanged = composer.h(launcher);
            Object rememberedCalendarClick = composer.P();
            if (calendarLauncherChanged || rememberedCalendarClick == empty) {
                // The second PermissionToggle argument (1 to 4) is the only difference between the
                // calendar, contacts, phone and location handlers. All four share one launcher and
                // one keying rule.
                rememberedCalendarClick = new PermissionToggle(launcher, 1);
                composer.k0(rememberedCalendarClick);
            }
            PermissionRow(calendarTitle, calendarDescription, calendarValue, (ti0) rememberedCalendarClick, composer,
                    0);
            String contactsTitle = StringResources.stringResource(R.string.onboarding_perm_contacts, composer);
            String contactsDescription = StringResources.stringResource(R.string.onboarding_perm_contacts_desc, composer);
            boolean contactsValue = (Boolean) contactsGranted.getValue();
            boolean contactsLauncherChanged = composer.h(launcher);
            Object rememberedContactsClick = composer.P();
            if (contactsLauncherChanged || rememberedContactsClick == empty) {
                rememberedContactsClick = new PermissionToggle(launcher, 2);
                composer.k0(rememberedContactsClick);
            }
            PermissionRow(contactsTitle, contactsDescription, contactsValue, (ti0) rememberedContactsClick, composer,
                    0);
            String phoneTitle = StringResources.stringResource(R.string.onboarding_perm_phone, composer);
            String phoneDescription = StringResources.stringResource(R.string.onboarding_perm_phone_desc, composer);
            boolean phoneValue = (Boolean) phoneGranted.getValue();
            boolean phoneLauncherChanged = composer.h(launcher);
            Object rememberedPhoneClick = composer.P();
            if (phoneLauncherChanged || rememberedPhoneClick == empty) {
                rememberedPhoneClick = new PermissionToggle(launcher, 3);
                composer.k0(rememberedPhoneClick);
            }
            PermissionRow(phoneTitle, phoneDescription, phoneValue, (ti0) rememberedPhoneClick, composer, 0);
            String locationTitle = StringResources.stringResource(R.string.onboarding_perm_location, composer);
            String locationDescription = StringResources.stringResource(R.string.onboarding_perm_location_desc, composer);
            boolean locationValue = (Boolean) locationGranted.getValue();
            boolean locationLauncherChanged = composer.h(launcher);
            Object rememberedLocationClick = composer.P();
            if (locationLauncherChanged || rememberedLocationClick == empty) {
                rememberedLocationClick = new PermissionToggle(launcher, 4);
                composer.k0(rememberedLocationClick);
            }
            PermissionRow(locationTitle, locationDescription, locationValue, (ti0) rememberedLocationClick, composer,
                    0);
            q42.f(composer, hb2.d(modifier, 20.0F));
            // The request button is left out only when all five states are true, notification
            // access included. The empty branch still opens and closes its keyed group.
            if ((Boolean) calendarGranted.getValue() && (Boolean) contactsGranted.getValue()
                    && (Boolean) phoneGranted.getValue() && (Boolean) locationGranted.getValue()
                    && (Boolean) notificationsGranted.getValue()) {
                composer.b0(1818252368);
                composer.p(false);
            } else {
                composer.b0(1817586395);
                boolean requestLauncherChanged = composer.h(launcher);
                Object rememberedRequest = composer.P();
                if (requestLauncherChanged || rememberedRequest == empty) {
                    // RenameAction(29, launcher, requestPending) is rebuilt only when the launcher
                    // changes. requestPending is remembered once, so it needs no key.
                    rememberedRequest = new RenameAction(29, launcher, requestPending);
                    composer.k0(rememberedRequest);
                }
                ti0 onRequestAll = (ti0) rememberedRequest;
                // The button content is the fixed CoroutineBuilder.buttonLambda, so it does not
                // depend on which permissions are still false.
                kr.c(onRequestAll, null, false, null, mn.a(colorBlue, composer), null, null, null,
                        CoroutineBuilder.buttonLambda, composer, 805306368, 494);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        bx1 scope = composer.t();
        if (scope != null) {
            scope.d = new PermissionsPageLambda(onNext, onBack, changed);
        }
    }

    /**
     * Opens the detail settings screen for this package's listener service, named by package plus
     * a fixed class name. That name must match the one in isNotificationListenerEnabled, or the
     * screen and the check would refer to different components. The component travels in the extra
     * as a flattened string. No FLAG_ACTIVITY_NEW_TASK is set, so the context has to be one that
     * can start activities directly.
     */
    public static final void openNotificationListenerSettings(Context context) {
        ComponentName componentName = new ComponentName(context.getPackageName(),
                "org.evreto.launcher.notifications.NotificationDotListenerService");
        Intent intent = new Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS")
                .putExtra("android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME",
                        componentName.flattenToString());
        // Any throwable from the first start, such as ActivityNotFoundException when no activity
        // handles the detail action, becomes a Result failure instead of propagating.
        Object result;
        try {
            context.startActivity(intent);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // Falls back to the general listener list when the detail screen cannot be opened
        if (result instanceof Result.Failure) {
            // A throwable from the fallback is swallowed as well, so this method returns normally
            // even when no settings screen opened, and the caller gets no signal.
            try {
                context.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Re-reads all five grants and writes each state in turn, with no comparison first, so every
     * call sets all five values. Notification access comes from isNotificationListenerEnabled, so
     * a failing check writes false instead of throwing.
     */
    public static final void refreshPermissionStates(Context context, ad1 notificationsGranted, ad1 calendarGranted,
            ad1 contactsGranted, ad1 phoneGranted, ad1 locationGranted) {
        notificationsGranted.setValue(isNotificationListenerEnabled(context));
        calendarGranted.setValue(context.checkSelfPermission("android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED);
        contactsGranted.setValue(context.checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED);
        phoneGranted.setValue(context.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED);
        locationGranted.setValue(context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Decides once whether this package is the default home app and keeps the answer in a
     * remembered state. It then shows either a done message in colorGreen or a button whose
     * ContinueAction holds a StartActivityForResult launcher and the context. Two SettingsTask
     * objects hold that state: variant 1 is the launcher's result callback, and variant 2 runs
     * through yu.f with the Unit key.
     */
    public static final void WelcomePage(int changed, ak0 composer) {
        composer.c0(-1772118940);
        if (composer.S(changed & 1, changed != 0)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedDefault = composer.P();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedDefault == empty) {
                RoleManager roleManager = context.getSystemService(RoleManager.class);
                boolean roleHeld;
                // getSystemService can return null, so the null check comes before
                // isRoleAvailable. When the manager is absent or the home role is unavailable, the
                // code resolves a MAIN/HOME intent instead.
                if (roleManager != null && roleManager.isRoleAvailable("android.app.role.HOME")) {
                    roleHeld = roleManager.isRoleHeld("android.app.role.HOME");
                } else {
                    // Without the role service, compare the resolved home activity with this package
                    ResolveInfo info = context.getPackageManager()
                            .resolveActivity(new Intent("android.intent.action.MAIN")
                            .addCategory("android.intent.category.HOME"), 0);
                    ActivityInfo activityInfo;
                    String packageName;
                    if (info != null && (activityInfo = info.activityInfo) != null) {
                        packageName = activityInfo.packageName;
                    } else {
                        packageName = null;
                    }
                    // When several home apps are installed and none is the default,
                    // resolveActivity with flags 0 returns the system chooser, whose package is
                    // not this one. A null packageName from the branch above is passed on as is.
                    roleHeld = dw0.v(packageName, context.getPackageName());
                }
                // The checks run only in this first computation, and later runs reuse the stored
                // state. Changes made elsewhere reach the screen only through the two SettingsTask
                // objects that hold it.
                rememberedDefault = StateBridge.mutableStateOf(roleHeld);
                composer.k0(rememberedDefault);
            }
            ad1 isDefaultLauncher = (ad1) rememberedDefault;
            ActivityResultContract contract = new ActivityResultContracts.StartActivityForResult();
            boolean contextChanged = composer.h(context);
            Object rememberedCallback = composer.P();
            // The callback and the effect object are each rebuilt when context changes. They are
            // separate objects with the same inputs and different variant numbers.
            if (contextChanged || rememberedCallback == empty) {
                rememberedCallback = new SettingsTask(context, isDefaultLauncher, 1);
                composer.k0(rememberedCallback);
            }
            ActivityResultLauncher launcher = q5.E(contract, (ej0) rememberedCallback, composer, 0);
            boolean effectContextChanged = composer.h(context);
            Object rememberedEffect = composer.P();
            if (effectContextChanged || rememberedEffect == empty) {
                rememberedEffect = new SettingsTask(context, isDefaultLauncher, 2);
                composer.k0(rememberedEffect);
            }
            ej0 refreshEffect = (ej0) rememberedEffect;
            // yu.f gets the Unit key and SettingsTask variant 2, the same pattern PermissionsPage
            // uses for its refresher.
            yu.f(Unit.INSTANCE, null, refreshEffect, composer, 6);
            ra1 paddedModifier = kr.a0(hb2.c, 32.0F, 0.0F, 2);
            // Unlike the gesture and permission pages, this column centers its children
            // horizontally, and it passes 54 where they pass 6.
            hs columnPolicy = Columns.column(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), composer, 54);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.l();
            ra1 materialized = UiHelpers.materialize(composer, paddedModifier);
            aw factory = UiNodeCompanion.constructor;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            NodeUpdates.set(UiNodeCompanion.setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(UiNodeCompanion.setLocalMap, composer, locals);
            NodeUpdates.set(UiNodeCompanion.setKeyHash, composer, Integer.valueOf(compositeKeyHash));
            NodeUpdates.apply(composer, UiNodeCompanion.applyDeferred);
            NodeUpdates.set(UiNodeCompanion.setModifier, composer, materialized);
            String title = StringResources.stringResource(R.string.onboarding_title, composer);
            CompositionLocal typographyLocal = hr2.a;
            TextStyle titleStyle = ((fr2) composer.j(typographyLocal)).e;
            long contentColor = qr.c;
            // The title and the welcome text both pass tj2(3) and end with 130042 instead of the
            // 131066 used by the other text calls; the two masks differ only in bit 1024.
            ym2.b(title, null, contentColor, 0L, null, 0L, new tj2(3), 0L, 0, false, 0, 0, titleStyle, composer, 384,
                    0, 130042);
            oa1 modifier = ModifierBridge.EMPTY;
            q42.f(composer, hb2.d(modifier, 14.0F));
            String welcomeText = StringResources.stringResource(R.string.onboarding_welcome_text, composer);
            TextStyle welcomeStyle = ((fr2) composer.j(typographyLocal)).j;
            ym2.b(welcomeText, null, qr.b(0.85F, contentColor), 0L, null, 0L, new tj2(3), 0L, 0, false, 0, 0,
                    welcomeStyle, composer, 384, 0, 130042);
            q42.f(composer, hb2.d(modifier, 28.0F));
            // The state is read during composition, so a write from either SettingsTask swaps the
            // done text and the button on the next run.
            if ((Boolean) isDefaultLauncher.getValue()) {
                composer.b0(2105639082);
                String doneText = StringResources.stringResource(R.string.onboarding_default_done, composer);
                TextStyle doneStyle = ((fr2) composer.j(typographyLocal)).h;
                ym2.b(doneText, null, colorGreen, 0L, null, 0L, null, 0L, 0, false, 0, 0, doneStyle, composer, 384, 0,
                        131066);
                composer.p(false);
            } else {
                composer.b0(2105868947);
                // ContinueAction is rebuilt when either the launcher or the context compares
                // changed.
                boolean buttonInvalid = composer.h(launcher) | composer.h(context);
                Object rememberedClick = composer.P();
                if (buttonInvalid || rememberedClick == empty) {
                    rememberedClick = new ContinueAction(launcher, context, 1);
                    composer.k0(rememberedClick);
                }
                ti0 onSetDefault = (ti0) rememberedClick;
                kr.c(onSetDefault, null, false, null, mn.a(colorBlue, composer), null, null, null,
                        CoroutineBuilder.textLambda, composer, 805306368, 494);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        bx1 scope = composer.t();
        if (scope != null) {
            scope.d = new ScopeUpdate(changed, 3);
        }
    }

    /**
     * Asks NotificationManager whether this package's listener service has access. Any throwable
     * yields false, so callers always get a Boolean. That includes a null manager, and a missing
     * method on releases before API 27, where isNotificationListenerAccessGranted is absent.
     */
    public static final boolean isNotificationListenerEnabled(Context context) {
        Object result;
        try {
            result = context.getSystemService(NotificationManager.class)
                    .isNotificationListenerAccessGranted(new ComponentName(context.getPackageName(),
                    "org.evreto.launcher.notifications.NotificationDotListenerService"));
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Boolean fallback = Boolean.FALSE;
        // result is either the Boolean from the call or a Result.Failure, so the cast cannot fail.
        // A failure maps to false, the same answer as a denied grant, so callers cannot tell an
        // error from a real refusal.
        return (Boolean) (result instanceof Result.Failure ? fallback : result);
    }
}
