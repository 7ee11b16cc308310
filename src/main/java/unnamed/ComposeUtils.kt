/*
 * Gathers static helpers for a Compose launcher UI. They cover modifier chaining for clicks,
 * pointer input and scrolling, builders for animation specs and channels where a defaults bit mask
 * swaps arguments for fixed values, closing resources and trimming stack traces, and composable
 * bodies for a section picker, a draggable list overlay and a subcomposed header row. Each
 * composable body opens a group, builds a dirty mask from changed and per-argument checks, passes
 * it to S, rebuilds cached objects with k0 only when P yields Composer.Empty or a key check fires,
 * emits nodes, then stores a restart lambda on the t() scope. showViewModelBox shares one
 * Animatable progress, a dragging flag, a drag-progress state and a Job holder with the start,
 * continue and settle helpers. Each of those helpers cancels the stored Job before launching a new
 * one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.combinedClickable
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.colorspace.WhitePoint
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import org.evreto.launcher.R
import java.io.Closeable
import java.io.Serializable

/**
 * All helpers live in the companion and need no instance; the five abstract members at the end are
 * what a subclass must supply.
 */
abstract class ComposeUtils {
    companion object {
        @JvmField val DEFAULT_ENTRY = DisposableEffectScope()
        /**
         * Each of these six values is built once at class initialization from wt with a fixed
         * integer, a lambda object and false, so every reader shares the same instance.
         */
        @JvmField val FIRST_COMPOSABLE = wt(-1904073881, IndexedLambda(21), false)
        @JvmField val SECOND_COMPOSABLE = wt(-426970962, ComposeLambda2(12, 0.toByte()), false)
        @JvmField val THIRD_COMPOSABLE = wt(-1274999752, IndexedLambda(22), false)
        @JvmField val FOURTH_COMPOSABLE = wt(148109120, IndexedLambda(23), false)
        @JvmField val FIFTH_COMPOSABLE = wt(511575618, IndexedLambda(24), false)
        @JvmField val SIXTH_COMPOSABLE = wt(973320513, ComposeLambda2(13, 0.toByte()), false)
        /**
         * The x and y chromaticity coordinates of the named illuminants, created once and shared.
         */
        @JvmField val WHITE_POINT_C = WhitePoint(0.31006f, 0.31616f)
        @JvmField val WHITE_POINT_D50 = WhitePoint(0.34567f, 0.3585f)
        @JvmField val WHITE_POINT_D60 = WhitePoint(0.32168f, 0.33767f)
        @JvmField val WHITE_POINT_D65 = WhitePoint(0.31271f, 0.32902f)
        /**
         * The D50 white as X, Y, Z with Y scaled to 1.0.
         */
        @JvmField val D50_REFERENCE = floatArrayOf(0.964212f, 1.0f, 0.825188f)
        /**
         * A plain object whose only use is its identity, so it equals only itself and can serve as
         * a synchronized monitor.
         */
        @JvmField val LOCK = Any()
        @JvmField val ON_SURFACE_VARIANT_COLOR: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurfaceVariant
        @JvmField val REDUCED_ALPHA: Float = 0.38f
        /**
         * This refers to the same ColorSchemeKeyTokens value as ON_SURFACE_VARIANT_COLOR.
         */
        @JvmField val ALTERNATE_ON_SURFACE_VARIANT_COLOR: ColorSchemeKeyTokens = ON_SURFACE_VARIANT_COLOR
        @JvmField val OUTLINE_VARIANT_COLOR: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OutlineVariant
        /**
         * Shared zero-length array, so code that needs an empty trace does not allocate one each
         * time.
         */
        @JvmField val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()
        @JvmField val PRIMARY_COLOR: ColorSchemeKeyTokens = ColorSchemeKeyTokens.Primary
        @JvmField val SECONDARY_CONTAINER_COLOR: ColorSchemeKeyTokens = ColorSchemeKeyTokens.SecondaryContainer
        @JvmField val FULL_CORNER_SHAPE: ShapeKeyTokens = ShapeKeyTokens.CornerFull
        @JvmField val SMALL_SIZE: Float = 8.0f
        @JvmField val LARGE_SIZE: Float = 24.0f
        /**
         * A second identity object, distinct from LOCK, so the two never contend with each other.
         */
        @JvmField val SECOND_LOCK = Any()

        /**
         * Builds a click modifier with pq and appends it to modifier through c. A non-null
         * indication is forwarded as is, and a null one as null. The third and fifth pq arguments
         * are always false and null, and enabled, role and onClick pass through unchanged.
         */
        @JvmStatic
        fun chainModifier(modifier: ra1, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, role: Role?, onClick: ti0): ra1 {
            val clickable: ra1
            if (indication != null) {
                clickable = pq(interactionSource, indication, false, enabled, null, role, onClick)
            } else if (indication == null) {
                clickable = pq(interactionSource, null, false, enabled, null, role, onClick)
            } else {
                val empty = ModifierBridge.EMPTY
                clickable = if (interactionSource != null) {
                    ts0.a(empty, interactionSource, indication).c(pq(interactionSource, null, false, enabled, null, role, onClick))
                } else {
                    iv.t(empty, rq(indication, enabled, role, onClick))
                }
            }
            return modifier.c(clickable)
        }

        /**
         * Applies the defaults mask before delegating. Bit 4 forces enabled to true and bit 0x10
         * replaces role with null; other bits are ignored. For example, defaults 0x14 calls
         * chainModifier with enabled true and role null whatever was passed. The
         * IndicationNodeFactory goes in the Indication slot.
         */
        @JvmStatic
        @JvmName("chainModifierDefaults")
        fun chainModifierDefaults(modifier: ra1, interactionSource: MutableInteractionSource?, indicationFactory: IndicationNodeFactory?, enabled: Boolean, role: Role?, onClick: ti0, defaults: Int): ra1 =
            chainModifier(modifier, interactionSource, indicationFactory, if ((defaults and 4) != 0) true else enabled, if ((defaults and 0x10) != 0) null else role, onClick)

        /**
         * Bit 1 of defaults forces enabled to true and bit 2 drops onClickLabel. pq gets no
         * interaction source, no indication and no role, with true in its third slot and the label
         * in its fifth. For example, defaults 3 ignores both enabled and the label.
         */
        @JvmStatic
        fun chainSemanticsModifier(modifier: ra1, enabled: Boolean, onClickLabel: String?, onClick: ti0, defaults: Int): ra1 =
            modifier.c(pq(null, null, true, if ((defaults and 1) != 0) true else enabled, if ((defaults and 2) != 0) null else onClickLabel, null, onClick))

        /**
         * Closes closeable at the end of a use-style block and does nothing for a null closeable.
         * With no pending cause, a failure from close propagates to the caller. With a cause, a
         * close failure is attached to cause as suppressed and swallowed here, so the caller still
         * sees the first failure when it rethrows cause.
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    // keep the original failure and attach the close failure to it
                    cause.addSuppressed(closeException)
                }
            }
        }

        /**
         * Appends ns built from both callbacks and the interaction source, with false as the last
         * flag; onLongClick may be null.
         */
        @JvmStatic
        fun chainPointerInput(modifier: ra1, interactionSource: MutableInteractionSource?, onLongClick: ti0?, onClick: ti0): ra1 =
            modifier.c(ns(onClick, onLongClick, interactionSource, false))

        /**
         * The same as chainPointerInput, but with no interaction source and true as the last flag.
         */
        @JvmStatic
        fun chainPointerInputNoDispatch(modifier: ra1, onLongClick: ti0?, onClick: ti0): ra1 =
            modifier.c(ns(onClick, onLongClick, null, true))

        /**
         * Returns only -1, 0 or 1, never a difference, so it cannot overflow.
         * compareIntegers(Int.MIN_VALUE, 1) gives -1, where a subtraction would wrap to a positive
         * number.
         */
        @JvmStatic
        fun compareIntegers(a: Int, b: Int): Int = if (a < b) -1 else if (a == b) 0 else 1

        /**
         * The Long form; the result always fits in an Int because only the sign is returned.
         */
        @JvmStatic
        fun compareLongs(a: Long, b: Long): Int = if (a < b) -1 else if (a == b) 0 else 1

        /**
         * Calls o51.b with both numbers and two message fragments only when toIndex exceeds size.
         * toIndex equal to size is accepted, so toIndex 5 with size 5 returns Unit.
         */
        @JvmStatic
        fun checkRangeBounds(toIndex: Int, size: Int) = if (toIndex > size) o51.b(toIndex, size, ") is greater than size (", "toIndex (") else Unit

        /**
         * Wraps composer.R in gy1 and returns it typed as a CoroutineScope. showViewModelBox
         * stores the result in its first cached slot, so one scope serves that call site across
         * recompositions.
         */
        @JvmStatic
        fun createViewModelHolder(composer: ak0): CoroutineScope {
            val context = composer.R
            return gy1(context)
        }

        /**
         * Paints the paragraphs of a MultiParagraph in list order. After each one the canvas moves
         * down by that paragraph's height, so each paragraph lands below the sum of the heights
         * before it. The translations are never undone, so the canvas is left shifted by the total
         * height when this returns.
         */
        @JvmStatic
        fun drawChildren(paragraph: MultiParagraph, canvas: Canvas, brush: Brush?, alpha: Float, shadow: Shadow?, decoration: TextDecoration?, drawStyle: DrawStyle?) {
            val items = paragraph.paragraphInfoList
            val size = items.size
            // For example, heights 20 and 30 draw the second paragraph at y 20 and leave the
            // canvas translated by 50.
            for (index in 0 until size) {
                val item = items[index]
                item.paragraph.paint(canvas, brush as Brush, alpha, shadow, decoration, drawStyle)
                canvas.translate(0.0f, item.paragraph.height)
            }
        }

        /**
         * API 34 and later read it typed. Older levels read the value untyped and then filter
         * it by type.
         */
        @JvmStatic
        fun getParcelableCompat(bundle: Bundle, key: String, type: Class<*>): Any? {
            if (Build.VERSION.SDK_INT >= 34) {
                return bundle.getParcelable(key, type as Class<Parcelable>)
            }
            // Before API 34 the untyped getter is used. The isInstance check turns a value of
            // another class into null rather than letting a later cast fail. A missing key also
            // gives null, because isInstance(null) is false.
            val parcelable: Parcelable? = bundle.getParcelable<Parcelable>(key)
            if (type.isInstance(parcelable)) {
                return parcelable
            }
            return null
        }

        /**
         * Wraps animation in an endlessly repeating spec. Bit 2 of defaults selects Restart, and
         * Reverse is used when that bit is clear. So defaults 2 replays from the start each cycle,
         * while defaults 0 plays forward and back.
         */
        @JvmStatic
        fun createRestartingFlow(animation: DurationBasedAnimationSpec<Any?>, defaults: Int): InfiniteRepeatableSpec<Any?> = InfiniteRepeatableSpec<Any?>(animation, if ((defaults and 2) != 0) RepeatMode.Restart else RepeatMode.Reverse)

        /**
         * True only for the D-pad centre, Enter, numeric-pad Enter and Space. The code from lu.E
         * is compared with the keyCode of each Compose Key, so both must be in the same units for
         * a match.
         */
        @JvmStatic
        fun isNavigationKey(keyEvent: KeyEvent): Boolean {
            val key = lu.E(keyEvent)
            return key == Key.DirectionCenter.keyCode || key == Key.Enter.keyCode || key == Key.NumPadEnter.keyCode ||
                key == Key.Spacebar.keyCode
        }

        /**
         * Appends wf0 wrapping onEvent after the existing modifier.
         */
        @JvmStatic
        fun chainOnGlobalPosition(modifier: ra1, onEvent: ej0): ra1 = modifier.c(wf0(onEvent))

        /**
         * Removes every frame up to and including the last frame whose class name equals name, so
         * the trace begins just after that class. If nothing matches, lastMatch stays -1 and the
         * whole trace is kept. For example, matches at 0 and 2 in a five-frame trace keep frames 3
         * and 4.
         */
        @JvmStatic
        fun trimStackTraceTo(ex: RuntimeException, name: String) {
            val trace = ex.stackTrace
            var lastMatch = -1
            // Later matches overwrite earlier ones, so the highest matching index decides the cut.
            for (i in trace.indices) if (name == trace[i].className) lastMatch = i
            ex.stackTrace = trace.copyOfRange(lastMatch + 1, trace.size)
        }

        /**
         * Appends two parts in order: first d20.v on EMPTY with Vertical when orientation is
         * Vertical and Horizontal otherwise, then x22 built from every scroll argument with false
         * as its last flag.
         */
        @JvmStatic
        fun chainScrollableRow(modifier: ra1, state: ScrollableState, orientation: Orientation, overscroll: OverscrollEffect, enabled: Boolean, flingBehavior: FlingBehavior, interactionSource: MutableInteractionSource, bringIntoView: BringIntoViewSpec): ra1 {
            val vertical = Orientation.Vertical
            val empty = ModifierBridge.EMPTY
            return modifier.c(if (orientation == vertical) d20.v(empty, Orientation.Vertical) else d20.v(empty, Orientation.Horizontal))
                .c(x22(overscroll, bringIntoView, flingBehavior, interactionSource, orientation, state, enabled, false))
        }

        /**
         * Bit 1 replaces dampingRatio with 1.0, bit 2 replaces stiffness with 1500 and bit 4
         * replaces visibilityThreshold with null. showViewModelBox passes 0.9, 400 and defaults 4,
         * so its spring keeps damping 0.9 and stiffness 400 and has no threshold.
         */
        @JvmStatic
        fun createSpringSpec(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, defaults: Int): SpringSpec<Any?> =
            SpringSpec<Any?>(if ((defaults and 1) != 0) 1.0f else dampingRatio, if ((defaults and 2) != 0) 1500.0f else stiffness, if ((defaults and 4) != 0) null else visibilityThreshold)

        /**
         * Always throws an UninitializedPropertyAccessException naming the property. Its trace is
         * cut after the last ComposeUtils frame, which drops this helper's own frames so the trace
         * starts at the code that read the property.
         */
        @JvmStatic
        fun throwUninitialized(propertyName: String) {
            val message = "lateinit property $propertyName has not been initialized"
            val exception = UninitializedPropertyAccessException(message)
            trimStackTraceTo(exception, ComposeUtils::class.java.name)
            throw exception
        }

        /**
         * Bit 1 gives 300 ms and bit 4 gives FastOutSlowInEasing; other bits have no effect.
         */
        @JvmStatic
        fun createTweenSpec(durationMillis: Int, easing: Easing?, defaults: Int): TweenSpec<Any?> =
            TweenSpec(if ((defaults and 1) != 0) 300 else durationMillis, 0, (if ((defaults and 4) != 0) FastOutSlowInEasing else easing) as Easing)

        /**
         * Resolves the defaults mask first: bit 1 makes capacity 0 and bit 2 makes the policy
         * SUSPEND. For example, defaults 3 ignores both arguments and yields BufferedChannel(0).
         * The when then maps special sizes before the general case.
         */
        @JvmStatic
        fun createChannel(capacity: Int, defaults: Int, onBufferOverflow: BufferOverflow?): BufferedChannel<Any?>? {
            val size = if ((defaults and 1) != 0) 0 else capacity
            val suspend = BufferOverflow.SUSPEND
            val overflow = if ((defaults and 2) != 0) suspend else onBufferOverflow
            // Mapping of special sizes. -2 with SUSPEND gives a BufferedChannel of the default capacity, and otherwise
            // ConflatedBufferedChannel(1, overflow). -1 only accepts SUSPEND, which becomes
            // ConflatedBufferedChannel(1, DROP_OLDEST); any other policy is reported and null is
            // returned.
            return when (size) {
                -2 -> if (overflow == suspend) BufferedChannel<Any?>(Channel.CHANNEL_DEFAULT_CAPACITY) else ConflatedBufferedChannel<Any?>(1, overflow)
                -1 -> if (overflow == suspend) ConflatedBufferedChannel<Any?>(1, BufferOverflow.DROP_OLDEST) else { pb0.o("CONFLATED capacity cannot be used with non-default onBufferOverflow"); null }
                // A zero capacity with a policy other than SUSPEND is raised to a buffer of 1,
                // because ConflatedBufferedChannel is never built with size 0.
                0 -> if (overflow == suspend) BufferedChannel<Any?>(0) else ConflatedBufferedChannel<Any?>(1, overflow)
                // Int.MAX_VALUE is unlimited buffering and ignores the policy, since such a buffer
                // never fills. Any other size gives BufferedChannel(size) under SUSPEND and
                // ConflatedBufferedChannel(size, overflow) otherwise, so capacity 8 with
                // DROP_LATEST gives a conflated buffer of 8.
                Int.MAX_VALUE -> BufferedChannel<Any?>(Int.MAX_VALUE)
                else -> if (overflow == suspend) BufferedChannel<Any?>(size) else ConflatedBufferedChannel<Any?>(size, overflow)
            }
        }

        /**
         * Wraps effect in t50 and hands it to k0 only when f reports key as changed or P returns
         * Composer.Empty; otherwise nothing new is stored. f is called before P, and that order is
         * the same in every variant below.
         */
        @JvmStatic
        fun rememberUpdatedLambda(key: Any?, effect: ej0, composer: ak0) {
            val changed = composer.f(key)
            val cached = composer.P()
            if (changed || cached === androidx.compose.runtime.Composer.Empty) {
                composer.k0(t50(effect))
            }
        }

        /**
         * Two-key form. The non-short-circuit or always runs f on both keys, even when the first
         * already reports a change.
         */
        @JvmStatic
        fun rememberUpdatedLambda2(key1: Any?, key2: Any?, effect: ej0, composer: ak0) {
            val changed = composer.f(key1) or composer.f(key2)
            val cached = composer.P()
            if (changed || cached === androidx.compose.runtime.Composer.Empty) {
                composer.k0(t50(effect))
            }
        }

        /**
         * Three-key form with the same rule that f runs on every key.
         */
        @JvmStatic
        fun rememberUpdatedLambda3(key1: Any?, key2: Any?, key3: Any?, effect: ej0, composer: ak0) {
            val changed = composer.f(key1) or composer.f(key2) or composer.f(key3)
            val cached = composer.P()
            if (changed || cached === androidx.compose.runtime.Composer.Empty) {
                composer.k0(t50(effect))
            }
        }

        /**
         * Like rememberUpdatedLambda, but the stored object is ey0 built from composer.R and
         * block. R is read before f and P, and the key comes last in the parameter list.
         */
        @JvmStatic
        fun rememberUpdatedCoroutine(block: ij0, composer: ak0, key: Any?) {
            val context = composer.R
            val changed = composer.f(key)
            val cached = composer.P()
            if (changed || cached === androidx.compose.runtime.Composer.Empty) {
                composer.k0(ey0(context, block))
            }
        }

        /**
         * Two-key form of rememberUpdatedCoroutine; f runs on both keys every time.
         */
        @JvmStatic
        fun rememberUpdatedCoroutine2(key1: Any?, key2: Any?, block: ij0, composer: ak0) {
            val context = composer.R
            val changed = composer.f(key1) or composer.f(key2)
            val cached = composer.P()
            if (changed || cached === androidx.compose.runtime.Composer.Empty) {
                composer.k0(ey0(context, block))
            }
        }

        /**
         * Three-key form; the third key is typed Serializable but is checked through f like the
         * others.
         */
        @JvmStatic
        fun rememberUpdatedCoroutine3(key1: Any?, key2: Any?, key3: Serializable?, block: ij0, composer: ak0) {
            val context = composer.R
            val changed = composer.f(key1) or composer.f(key2) or composer.f(key3)
            val cached = composer.P()
            if (changed || cached === androidx.compose.runtime.Composer.Empty) {
                composer.k0(ey0(context, block))
            }
        }

        /**
         * Array form. The keys are copied and each is passed through f, and or keeps every call.
         * With no change and a P result other than Composer.Empty it returns without storing
         * anything. For an empty array, only the P result decides.
         */
        @JvmStatic
        fun rememberUpdatedCoroutineArray(keys: Array<Any?>, block: ij0, composer: ak0) {
            val context = composer.R
            val keysCopy = keys.copyOf()
            var changed = false
            for (key in keysCopy) {
                changed = changed or composer.f(key)
            }
            val cached = composer.P()
            if (!changed && cached !== androidx.compose.runtime.Composer.Empty) {
                return
            }
            composer.k0(ey0(context, block))
        }

        /**
         * Picks one of four renderers by kind, each given modifier, null and 6: notifications uses
         * zv.d, battery uses d13.d, people uses d13.r, and any other string uses p52.d. Each
         * branch opens its own group with b0 and closes it with p(false). When S returns false, V
         * is called instead of any renderer.
         */
        @JvmStatic
        fun showNamedSection(kind: String, modifier: ra1, composer: ak0, changed: Int) {
            composer.c0(1171450022)
            // dirty merges changed with 4 when f reports kind as changed and 2 otherwise. For
            // example, changed 0 with kind unchanged gives dirty 2, and 2 and 0x13 is 2, which
            // differs from 18, so S receives true as its second argument.
            val dirty = (if (composer.f(kind)) 4 else 2) or changed
            if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
                when (kind) {
                    "notifications" -> {
                        composer.b0(482043811)
                        zv.d(modifier, null, composer, 6)
                        composer.p(false)
                    }

                    "battery" -> {
                        composer.b0(482046109)
                        d13.d(modifier, null, composer, 6)
                        composer.p(false)
                    }

                    "people" -> {
                        composer.b0(482048188)
                        d13.r(modifier, null, composer, 6)
                        composer.p(false)
                    }

                    else -> {
                        composer.b0(482049440)
                        p52.d(modifier, null, composer, 6)
                        composer.p(false)
                    }
                }
            } else {
                composer.V()
            }
            // A non-null scope from t() gets jv2 holding the same kind, modifier and changed in
            // its d field.
            val scope = composer.t()
            if (scope != null) {
                scope.d = jv2(kind, modifier, changed, 0)
            }
        }

        /**
         * Renders a full-size box holding the app menu list, a content layer and, during an item
         * drag, a floating handle, all driven by one progress value. Drag deltas, releases, closes
         * and back presses feed callbacks that share progress, dragging, dragProgress, scale and
         * animationJob through the helpers defined after this function.
         */
        @JvmStatic
        fun showViewModelBox(listFlow: ListFlow, onClosed: ti0, modifier: ra1, composer: ak0, changed: Int) {
            val zero: Float = 0.0f
            composer.c0(2043599948)
            // Bits are 4 or 2 for listFlow and 32 or 16 for onClosed, and 0x180 is always added,
            // so the third slot never counts as changed. For example, changed 0 with nothing
            // changed gives 0x192, and 0x192 and 0x93 is 0x92, which is 146, so S receives false.
            val dirty = changed or (if (composer.f(listFlow)) 4 else 2) or (if (composer.h(onClosed)) 32 else 16) or 0x180
            val nextModifier: ra1
            if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                // The scope is created once and kept in its slot, so every launch from the
                // callbacks below uses the same scope across recompositions.
                var scopeSlot = composer.P()
                val empty = androidx.compose.runtime.Composer.Empty
                if (scopeSlot === empty) {
                    scopeSlot = createViewModelHolder(composer)
                    composer.k0(scopeSlot)
                }
                val scope = scopeSlot as CoroutineScope
                // Used only to turn 28 dp into pixels for the drag handle.
                val density = composer.j(LocalDensity) as androidx.compose.ui.unit.Density
                val owner = j61.a(composer)
                // With no ViewModelStoreOwner, pb0.r gets the message and the function returns at
                // once.
                if (owner == null) {
                    pb0.r("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val factory = wv.u(owner, composer)
                // Extras come from the owner only when it is a HasDefaultViewModelProviderFactory;
                // every other owner gets the empty extras.
                val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // The view model comes from q42.y with the owner, factory and extras and is cast
                // to LauncherViewModel. uiState is built from its b field, and its a and b fields
                // are what the dragged item's content is given below.
                val viewModel = q42.y(LauncherViewModel::class, owner, factory, extras, composer) as LauncherViewModel
                val uiState = lu.l(viewModel.b, composer)
                // progress is an Animatable starting at 0 and bounded to 0..1. Both bounds are
                // converted through q5.H.a, falling back to created.h and created.i when
                // conversion gives null. They are checked per dimension and stored in j and k.
                var progressSlot = composer.P()
                if (progressSlot === empty) {
                    val created = d13.b(0.0f)
                    progressSlot = created
                    val one: Float = 1.0f
                    val converter = q5.H.a
                    val lowerBound = converter.convertToVector(zero) as AnimationVector? ?: created.h
                    val upperBound = converter.convertToVector(one) as AnimationVector? ?: created.i
                    val dimensions = lowerBound.size
                    for (index in 0 until dimensions) {
                        // The negated <= also rejects a NaN bound, since every comparison with NaN
                        // is false.
                        if (!(lowerBound[index] <= upperBound[index])) {
                            throw IllegalArgumentException("Lower bound must be no greater than upper bound on *all* dimensions. The provided lower bound: $lowerBound is greater than upper bound $upperBound on index $index")
                        }
                    }
                    created.j = lowerBound
                    created.k = upperBound
                    // While no animation runs, the value from c(current value) replaces the stored
                    // value when objectsEqual says they differ.
                    if (!created.isRunning) {
                        val clamped = created.c(created.value)
                        if (!objectsEqual(clamped, created.value)) {
                            created.c.e.value = clamped
                        }
                    }
                    composer.k0(progressSlot)
                }
                val progress = progressSlot as Animatable<Float, AnimationVector1D>
                var scaleSlot = composer.P()
                if (scaleSlot === empty) {
                    // scale starts at 1.0 and is the divisor in continueDragAnimation, so with 1.0
                    // a delta of 0.2 moves drag progress by exactly 0.2.
                    scaleSlot = mutableFloatStateOf(1.0f)
                    composer.k0(scaleSlot)
                }
                val scale = scaleSlot as MutableFloatState
                var offsetSlot = composer.P()
                if (offsetSlot === empty) {
                    // offset starts as dh1(0L) and is shared by the box offset block and the drag
                    // handle block e6.
                    offsetSlot = StateBridge.mutableStateOf(dh1(0L))
                    composer.k0(offsetSlot)
                }
                val offset = offsetSlot as ad1
                // This one spec is shared by every release, settle, close and back handler below.
                val spring = createSpringSpec(0.9f, 400.0f, null, 4)
                var dragSlot = composer.P()
                if (dragSlot === empty) {
                    dragSlot = DragState()
                    composer.k0(dragSlot)
                }
                val dragState = dragSlot as DragState
                var draggingSlot = composer.P()
                if (draggingSlot === empty) {
                    draggingSlot = StateBridge.mutableStateOf(false)
                    composer.k0(draggingSlot)
                }
                val dragging = draggingSlot as ad1
                // Holds the drag's own progress. continueDragAnimation seeds it from
                // progress.value when a drag starts, and settleDragAnimation settles from it while
                // dragging is true.
                var dragProgressSlot = composer.P()
                if (dragProgressSlot === empty) {
                    dragProgressSlot = StateBridge.mutableStateOf(zero)
                    composer.k0(dragProgressSlot)
                }
                val dragProgress = dragProgressSlot as ad1
                var visibilitySlot = composer.P()
                if (visibilitySlot === empty) {
                    // Three derived states are created once: visibilityState from progress,
                    // dragging and dragProgress through ActionRunner mode 14, openState from
                    // visibilityState through qy0, and itemDragState from dragState through h60.
                    visibilitySlot = StateBridge.of(derivedStateOf(ActionRunner(progress, dragging, dragProgress, 14)))
                    composer.k0(visibilitySlot)
                }
                val visibilityState = visibilitySlot as nf2
                var openSlot = composer.P()
                if (openSlot === empty) {
                    openSlot = StateBridge.of(derivedStateOf(qy0(visibilityState, 0)))
                    composer.k0(openSlot)
                }
                val openState = openSlot as nf2
                var itemDragSlot = composer.P()
                if (itemDragSlot === empty) {
                    itemDragSlot = StateBridge.of(derivedStateOf(h60(dragState, 3)))
                    composer.k0(itemDragSlot)
                }
                val itemDragState = itemDragSlot as nf2
                val combinedSlot = composer.P()
                if (combinedSlot === empty) {
                    composer.k0(StateBridge.of(derivedStateOf(g9(22, openState, itemDragState))))
                }
                var secondarySlot = composer.P()
                if (secondarySlot === empty) {
                    // A second Animatable that starts at 1.0, used by syncEffect and by the
                    // content layer block.
                    secondarySlot = d13.b(1.0f)
                    composer.k0(secondarySlot)
                }
                val secondaryProgress = secondarySlot as Animatable<Float, AnimationVector1D>
                val itemDragging = itemDragState.value as Boolean
                val secondaryChanged = composer.h(secondaryProgress)
                var syncEffect = composer.P()
                // syncEffect is rebuilt when h reports secondaryProgress changed. It then goes to
                // rememberUpdatedCoroutine keyed on the current itemDragging flag.
                if (secondaryChanged || syncEffect === empty) {
                    syncEffect = fg0(secondaryProgress, itemDragState, null, 5)
                    composer.k0(syncEffect)
                }
                rememberUpdatedCoroutine(syncEffect as ij0, composer, itemDragging)
                var jobSlot = composer.P()
                if (jobSlot === empty) {
                    // Holds the Job of the latest progress animation. startFlingAnimation,
                    // continueDragAnimation and settleDragAnimation each cancel it before storing
                    // a new one, so their animations never overlap.
                    jobSlot = StateBridge.mutableStateOf(null)
                    composer.k0(jobSlot)
                }
                val animationJob = jobSlot as ad1
                // (dirty and 0xe) == 4 holds when the listFlow bits say changed. For example,
                // dirty 0x194 gives 4, while dirty 0x192 gives 2 and relies on the h checks alone.
                val flowChanged = ((dirty and 0xe) == 4) or composer.h(scope) or composer.h(progress)
                var collectEffect = composer.P()
                if (flowChanged || collectEffect === empty) {
                    val created = va(listFlow, scope, dragging, animationJob, progress, spring, null)
                    composer.k0(created)
                    collectEffect = created
                }
                // va, built from listFlow, the scope, dragging, the job holder, progress and the
                // spring, runs through rememberUpdatedCoroutine keyed on listFlow.
                rememberUpdatedCoroutine(collectEffect as ij0, composer, listFlow)
                val fillMaxSize = hb2.c
                var scaleBlock = composer.P()
                if (scaleBlock === empty) {
                    scaleBlock = o(18, scale)
                    composer.k0(scaleBlock)
                }
                // The box modifier starts from hb2.c, has the scale block applied through cw0.q
                // and then the offset block through d20.L.
                val scaled = cw0.q(fillMaxSize, scaleBlock as ej0)
                var offsetBlock = composer.P()
                if (offsetBlock === empty) {
                    offsetBlock = o9(offset, 7)
                    composer.k0(offsetBlock)
                }
                val positioned = d20.L(scaled, offsetBlock as ej0)
                val boxPolicy = BoxLayouts.boxPolicy(Alignment.TopStart, false)
                val compositeKey = composer.T.hashCode()
                val locals = composer.l()
                val materialized = UiHelpers.materialize(composer, positioned)
                val nodeFactory = UiNodeCompanion.constructor
                // Opens the outer box node: k(nodeFactory) when S is true and n0() otherwise. Then
                // the measure policy, locals, key hash, deferred apply step and modifier are set
                // in that order.
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = UiNodeCompanion.setMeasurePolicy
                NodeUpdates.set(setMeasurePolicy, composer, boxPolicy)
                val setLocals = UiNodeCompanion.setLocalMap
                NodeUpdates.set(setLocals, composer, locals)
                val setCompositeKey = UiNodeCompanion.setKeyHash
                NodeUpdates.set(setCompositeKey, composer, compositeKey)
                val setKeyBlock = UiNodeCompanion.applyDeferred
                NodeUpdates.apply(composer, setKeyBlock)
                val setModifier = UiNodeCompanion.setModifier
                NodeUpdates.set(setModifier, composer, materialized)
                // The list's release, drag and settle handlers are ry0, FloatConsumer and
                // FloatUpdateLambda, each with mode 0. Each is rebuilt only when h reports scope
                // or progress changed. The same classes are built again with mode 1 for the
                // content layer.
                val releaseChanged = composer.h(scope) or composer.h(progress)
                var onRelease = composer.P()
                if (releaseChanged || onRelease === empty) {
                    onRelease = ry0(scope, dragging, animationJob, progress, spring, 0)
                    composer.k0(onRelease)
                }
                val dragChanged = composer.h(progress) or composer.h(scope)
                var onDrag = composer.P()
                if (dragChanged || onDrag === empty) {
                    onDrag = FloatConsumer(progress, scope, dragging, dragProgress, scale, animationJob, 0)
                    composer.k0(onDrag)
                }
                val settleChanged = composer.h(progress) or composer.h(scope)
                var onSettle = composer.P()
                if (settleChanged || onSettle === empty) {
                    onSettle = FloatUpdateLambda(progress, scope, dragging, dragProgress, animationJob, spring, scale, 0)
                    composer.k0(onSettle)
                }
                val closedFlags = dirty and 0x70
                // render gets the onClosed bits, 0x180, the listFlow bits shifted left by 9, and
                // 0x200000. For example, listFlow bits 4 become 0x800. It is given fillMaxSize
                // rather than the incoming modifier.
                AppMenuItem.render(onRelease as ClickAction, onClosed as ClickAction, fillMaxSize, listFlow, onDrag as Callback, onSettle as Callback, dragState, null, composer, closedFlags or 0x180 or ((dirty shl 9) and 0x1c00) or 0x200000)
                // The content layer is visible while the overlay is open or an item is being
                // dragged.
                val visible = (openState.value as Boolean) || (itemDragState.value as Boolean)
                val secondaryLayerChanged = composer.h(secondaryProgress)
                var layerBlock = composer.P()
                if (secondaryLayerChanged || layerBlock === empty) {
                    // The layer block reads secondaryProgress, itemDragState and visibilityState,
                    // is rebuilt when h reports secondaryProgress changed, and is applied to
                    // fillMaxSize through d13.c0.
                    layerBlock = bd(secondaryProgress, itemDragState, visibilityState, 10)
                    composer.k0(layerBlock)
                }
                val layered = d13.c0(fillMaxSize, layerBlock as ej0)
                val dismissChanged = composer.h(scope) or composer.h(progress)
                var onDismissRelease = composer.P()
                if (dismissChanged || onDismissRelease === empty) {
                    onDismissRelease = ry0(scope, dragging, animationJob, progress, spring, 1)
                    composer.k0(onDismissRelease)
                }
                // closedFlags is 32 when h reported onClosed as changed, which forces uy0 to be
                // rebuilt around the new onClosed.
                val closeChanged = composer.h(scope) or composer.h(progress) or (closedFlags == 32)
                var onCloseRequest = composer.P()
                if (closeChanged || onCloseRequest === empty) {
                    val created = uy0(onClosed, scope, dragging, animationJob, progress, spring, 0)
                    composer.k0(created)
                    onCloseRequest = created
                }
                val contentDragChanged = composer.h(progress) or composer.h(scope)
                var onContentDrag = composer.P()
                if (contentDragChanged || onContentDrag === empty) {
                    onContentDrag = FloatConsumer(progress, scope, dragging, dragProgress, scale, animationJob, 1)
                    composer.k0(onContentDrag)
                }
                val contentSettleChanged = composer.h(progress) or composer.h(scope)
                var onContentSettle = composer.P()
                if (contentSettleChanged || onContentSettle === empty) {
                    onContentSettle = FloatUpdateLambda(progress, scope, dragging, dragProgress, animationJob, spring, scale, 1)
                    composer.k0(onContentSettle)
                }
                val resetChanged = composer.h(scope) or composer.h(progress)
                var onReset = composer.P()
                if (resetChanged || onReset === empty) {
                    // The reset handler, ActionRunner mode 15, takes only the scope, dragging and
                    // progress.
                    onReset = ActionRunner(scope, dragging, progress, 15)
                    composer.k0(onReset)
                }
                // The content layer gets the mode 1 callbacks, dragState, listFlow and visible.
                // Its flags are 0x40000 plus the listFlow bits shifted left by 21, so 4 becomes
                // 0x800000.
                d20.d(onDismissRelease as ti0, onCloseRequest as ti0, layered, onContentDrag as ej0, onContentSettle as ej0, dragState, onReset as ti0, listFlow, visible, null, composer, 0x40000 or ((dirty shl 21) and 0x1c00000))
                // The handle is drawn only when pressOffsetState holds an AppItem and
                // draggingState is true. Otherwise an empty group with its own key is opened and
                // closed.
                val draggedItem = dragState.pressOffsetState.value as AppItem?
                if (draggedItem != null && dragState.draggingState.value as Boolean) {
                    composer.b0(-54207470)
                    // For example, at density 2.0 this is 56 px. The value goes through c together
                    // with h(dragState), so a change in density rebuilds e6.
                    val handleOffset = with(density) { Dp(28.0f).toPx() }
                    val handleChanged = composer.h(dragState) or composer.c(handleOffset)
                    var handleBlock = composer.P()
                    if (handleChanged || handleBlock === empty) {
                        handleBlock = e6(dragState, handleOffset, offset, 1)
                        composer.k0(handleBlock)
                    }
                    // The handle modifier wraps the block in q5.z and then passes it to hb2.g with
                    // 56.
                    val handleModifier = hb2.g(q5.z(handleBlock as ej0), 56.0f)
                    var handleLayerBlock = composer.P()
                    if (handleLayerBlock === empty) {
                        handleLayerBlock = HomeItemsTask(19)
                        composer.k0(handleLayerBlock)
                    }
                    val handleLayer = d13.c0(handleModifier, handleLayerBlock as ej0)
                    val handlePolicy = BoxLayouts.boxPolicy(Alignment.Center, false)
                    val handleKey = composer.T.hashCode()
                    val handleLocals = composer.l()
                    val handleMaterialized = UiHelpers.materialize(composer, handleLayer)
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, handlePolicy)
                    NodeUpdates.set(setLocals, composer, handleLocals)
                    // Sets the handle node's key hash and runs the deferred apply step in one
                    // call.
                    ComposeSupport.setKeyHash(handleKey, composer, setCompositeKey, composer, setKeyBlock)
                    NodeUpdates.set(setModifier, composer, handleMaterialized)
                    // The dragged item's content, d13.k0 over cz2, is composed inside wv.b with
                    // two provided values taken from the a and b fields of the current
                    // LauncherState.
                    wv.b(
                        arrayOf<ProvidedValue<*>>(pe.b.a((uiState.value as LauncherState).a), pe.a.a((uiState.value as LauncherState).b)),
                        d13.k0(1602337779, cz2(11, draggedItem), composer), composer, 48
                    )
                    // The first call closes the handle node and the second closes the group opened
                    // by b0(-54207470).
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.b0(-52856304)
                    composer.p(false)
                }
                // Closes the outer box node opened by e0 above, so everything from render to here
                // belongs to that box.
                composer.p(true)
                val open = openState.value as Boolean
                val backChanged = composer.h(scope) or composer.h(progress)
                var onBack = composer.P()
                if (backChanged || onBack === empty) {
                    onBack = ry0(scope, dragging, animationJob, progress, spring, 2)
                    composer.k0(onBack)
                }
                // z1.c gets the open flag and the back handler, ry0 mode 2.
                z1.c(open, onBack as ti0, composer, 0, 0)
                nextModifier = ModifierBridge.EMPTY
            } else {
                composer.V()
                // Skipped compositions keep the incoming modifier for the restart lambda; composed
                // ones record EMPTY.
                nextModifier = modifier
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                restartScope.d = xo1(listFlow, onClosed, nextModifier, changed, 8)
            }
        }

        /**
         * Clears dragging, cancels the stored Job and launches xy0 toward target with the spring
         * through cw0.p. It stores the new Job so the next call can cancel it.
         */
        @JvmStatic
        fun startFlingAnimation(scope: CoroutineScope, dragging: ad1, animationJob: ad1, progress: Animatable<Float, AnimationVector1D>, spring: SpringSpec<Any?>, target: Float) {
            dragging.value = false
            val running = animationJob.value as Job?
            if (running != null) {
                running.cancel()
            }
            animationJob.value = cw0.p(scope, null, xy0(progress, target, spring, null, 0), 3)
        }

        @JvmStatic
        fun continueDragAnimation(progress: Animatable<Float, AnimationVector1D>, scope: CoroutineScope, dragging: ad1, dragProgress: ad1, scale: MutableFloatState, animationJob: ad1, delta: Float) {
            // On the first delta of a drag it copies the visible progress into dragProgress, so
            // later deltas accumulate from there and not from the animated value.
            if (!(dragging.value as Boolean)) {
                dragging.value = true
                dragProgress.value = progress.value
            }
            // A positive delta lowers the progress by delta divided by scale.floatValue, and the result
            // is clamped to 0..1. For example, 0.5 with delta 100 and g() = 400 gives 0.25.
            val clamped = ((dragProgress.value as Number).toFloat() - delta / scale.floatValue).coerceIn(0.0f, 1.0f)
            // For example, dragProgress 0.3 with delta 0.5 and scale 1.0 gives -0.2, which is
            // clamped to 0.
            dragProgress.value = clamped
            val running = animationJob.value as Job?
            if (running != null) {
                running.cancel()
            }
            // Each delta cancels the previous job and launches yy0 toward the new clamped value,
            // so only the latest target is followed.
            animationJob.value = cw0.p(scope, null, yy0(progress, clamped, null, 0), 3)
        }

        @JvmStatic
        fun settleDragAnimation(progress: Animatable<Float, AnimationVector1D>, scope: CoroutineScope, dragging: ad1, dragProgress: ad1, animationJob: ad1, spring: SpringSpec<Any?>, scale: MutableFloatState, velocity: Float) {
            // Settles from dragProgress while a drag is active and from the visible progress
            // otherwise, then clears dragging.
            val start = if (dragging.value as Boolean) (dragProgress.value as Number).toFloat() else progress.value
            dragging.value = false
            // a fast upward fling, or a slow release past 0.4, settles at 1; otherwise at 0
            val target = if (velocity < -600.0f || !(velocity > 600.0f) && start > 0.4f) 1.0f else 0.0f
            // For example, velocity 0 from 0.5 settles at 1, and velocity 700 settles at 0 even
            // from 0.9. A velocity of exactly 600 or -600 falls back to the 0.4 rule.
            val running = animationJob.value as Job?
            if (running != null) {
                running.cancel()
            }
            // zy0 gets the start, target, spring, release velocity and scale.
            animationJob.value = cw0.p(scope, null, zy0(progress, start, target, spring, velocity, scale, null), 3)
        }

        @JvmStatic
        fun showInCompose(effect: ti0, composer: ak0) {
            // Records effect to run after the composition is applied. The cast requires the ti0
            // object to be a () -> Unit at runtime, or it throws ClassCastException.
            composer.recordSideEffect(effect as () -> Unit)
        }

        @JvmStatic
        fun showRowWithAction(modifier: ra1, content: ij0, composer: ak0, changed: Int, defaults: Int) {
            var current = modifier
            composer.c0(-1298353104)
            val modifierDefault = defaults and 1
            var dirty: Int
            // When bit 1 of defaults is set the modifier slot is forced to 6 and the modifier is
            // replaced by ModifierBridge.EMPTY.
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.f(current)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // The content bits are worked out only when changed leaves 0x30 clear: 32 if h reports
            // content changed, 16 otherwise.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
                if (modifierDefault != 0) {
                    current = ModifierBridge.EMPTY
                }
                // The SubcomposeLayoutState is built once with c3.P and reused on later
                // compositions.
                var holder = composer.P()
                if (holder === androidx.compose.runtime.Composer.Empty) {
                    holder = SubcomposeLayoutState(c3.P)
                    composer.k0(holder)
                }
                // The shift moves the modifier and content bits up one slot, because holder takes
                // the first. For example, dirty 0x24 becomes 0x120.
                showHeaderRow(holder as SubcomposeLayoutState, current, content, composer, (dirty shl 3) and 0x3f0)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                // gh2 gets the modifier after defaulting, which may be EMPTY, along with the
                // original changed and defaults.
                scope.d = gh2(current, content, changed, defaults)
            }
        }

        /**
         * Emits a subcompose layout node for holder with the modifier and content. Each
         * parameter's dirty bits are computed only when its slot in changed is clear.
         */
        @JvmStatic
        fun showHeaderRow(holder: SubcomposeLayoutState, modifier: ra1, content: ij0, composer: ak0, changed: Int) {
            composer.c0(-511989831)
            var dirty = if ((changed and 6) == 0) (if (composer.h(holder)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(content)) 256 else 128)
            }
            if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                val compositeKey = composer.T.hashCode()
                val context = lu.P(composer)
                val materialized = UiHelpers.materialize(composer, modifier)
                val locals = composer.l()
                val nodeFactory = aw.p
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.n0()
                }
                // The holder's root, composition context and content setters run before the common
                // locals, deferred apply, modifier and key hash setters. Here the key hash is set
                // after the modifier.
                NodeUpdates.set(holder.setRoot, composer, holder)
                NodeUpdates.set(holder.setCompositionContext, composer, context)
                NodeUpdates.set(holder.setMeasurePolicy, composer, content)
                NodeUpdates.set(UiNodeCompanion.setLocalMap, composer, locals)
                NodeUpdates.apply(composer, UiNodeCompanion.applyDeferred)
                NodeUpdates.set(UiNodeCompanion.setModifier, composer, materialized)
                NodeUpdates.set(UiNodeCompanion.setKeyHash, composer, compositeKey)
                composer.p(true)
                // When E() is false, y7 over holder is recorded through showInCompose and is
                // rebuilt only when h reports holder changed. When E() is true, an empty group
                // with a different key is emitted instead.
                if (!composer.E()) {
                    composer.b0(-1259245908)
                    val holderChanged = composer.h(holder)
                    var effect = composer.P()
                    if (holderChanged || effect === androidx.compose.runtime.Composer.Empty) {
                        effect = y7(13, holder)
                        composer.k0(effect)
                    }
                    showInCompose(effect as ti0, composer)
                    composer.p(false)
                } else {
                    composer.b0(-1259187287)
                    composer.p(false)
                }
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                // ma gets holder, modifier, content and changed with 2 in its d field.
                scope.d = ma(holder, modifier, content, changed, 2)
            }
        }

        /**
         * False for a null f2. Otherwise this is IEEE float equality, so NaN never equals NaN and
         * 0.0 equals -0.0.
         */
        @JvmStatic
        fun floatEquals(f: Float, f2: Float?) = f2 != null && f == f2

        /**
         * Two nulls are equal and a null never equals a non-null; otherwise a's equals decides.
         * showViewModelBox uses it to decide whether a clamped value must be written.
         */
        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?) = if (a == null) b == null else a == b

        /** SideEffect(effect): runs effect after the composition is applied. */
        @OptIn(androidx.compose.runtime.InternalComposeApi::class)
        @JvmStatic
        fun sideEffect(effect: ClickAction, composer: androidx.compose.runtime.Composer) = composer.recordSideEffect { effect.invoke() }

        /** The modifier with a click ([onClick]) and a long click ([onLongClick]). */
        @JvmStatic
        fun withClicks(modifier: androidx.compose.ui.Modifier, onClick: ClickAction, onLongClick: ClickAction): androidx.compose.ui.Modifier =
            modifier.combinedClickable(onLongClick = { onLongClick.invoke() }) { onClick.invoke() }

    }
    /**
     * This class gives no bodies for the five abstract members, and nothing in the companion calls
     * them. Each takes the owning AbstractResolvableFuture or n0 nodes, and their meaning is fixed
     * by the subclass.
     */
    abstract fun onKeyEventWithPayload(owner: AbstractResolvableFuture<*>, first: Any?, second: Any?): Boolean
    abstract fun onKeyEventPlain(owner: AbstractResolvableFuture<*>, payload: k0): Boolean

    abstract fun onStateChangedSimple(node: n0, next: n0)

    abstract fun onStateChangedThread(node: n0, thread: Thread)

    /**
     * Unlike the two n0 methods above, which return nothing, this one reports a Boolean result.
     */
    abstract fun onStateTransition(owner: AbstractResolvableFuture<*>, first: n0, second: n0): Boolean
}
