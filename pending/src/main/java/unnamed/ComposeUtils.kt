@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import org.evreto.launcher.R
import java.io.Closeable
import java.io.Serializable

/**
 * The companion holds static helpers, and subclasses supply the five abstract callbacks.
 */
abstract class ComposeUtils {
    companion object {
        @JvmField val ZERO_ENTRY = sf(0)
        @JvmField val ONE_ENTRY = sf(1)
        @JvmField val FIRST_COMPOSABLE = wt(-1904073881, zt(21), false)
        @JvmField val SECOND_COMPOSABLE = wt(-426970962, jc(12, 0.toByte()), false)
        @JvmField val THIRD_COMPOSABLE = wt(-1274999752, zt(22), false)
        @JvmField val FOURTH_COMPOSABLE = wt(148109120, zt(23), false)
        @JvmField val FIFTH_COMPOSABLE = wt(511575618, zt(24), false)
        @JvmField val SIXTH_COMPOSABLE = wt(973320513, jc(13, 0.toByte()), false)
        @JvmField val SIZE_TEN_ENTRY = ch0(10)
        @JvmField val DEFAULT_ENTRY = v50()
        /**
         * CIE 1931 xy chromaticity of the named illuminant.
         */
        @JvmField val WHITE_POINT_C = yu2(0.31006f, 0.31616f)
        @JvmField val WHITE_POINT_D50 = yu2(0.34567f, 0.3585f)
        @JvmField val WHITE_POINT_D60 = yu2(0.32168f, 0.33767f)
        @JvmField val WHITE_POINT_D65 = yu2(0.31271f, 0.32902f)
        /**
         * XYZ of D50 with Y normalised to 1.
         */
        @JvmField val D50_REFERENCE = floatArrayOf(0.964212f, 1.0f, 0.825188f)
        /**
         * Only the identity of these objects matters; the two locks are distinct.
         */
        @JvmField val LOCK = Any()
        @JvmField val ON_SURFACE_VARIANT_COLOR: xr = xr.OnSurfaceVariant
        @JvmField val REDUCED_ALPHA: Float = 0.38f
        /**
         * This refers to the same xr value as ON_SURFACE_VARIANT_COLOR.
         */
        @JvmField val ALTERNATE_ON_SURFACE_VARIANT_COLOR: xr = ON_SURFACE_VARIANT_COLOR
        @JvmField val OUTLINE_VARIANT_COLOR: xr = xr.OutlineVariant
        /**
         * Zero length, so one shared instance holds nothing that callers could alter.
         */
        @JvmField val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()
        @JvmField val PRIMARY_COLOR: xr = xr.Primary
        @JvmField val SECONDARY_CONTAINER_COLOR: xr = xr.SecondaryContainer
        @JvmField val FULL_CORNER_SHAPE: r92 = r92.CornerFull
        @JvmField val SMALL_SIZE: Float = 8.0f
        @JvmField val LARGE_SIZE: Float = 24.0f
        @JvmField val SHARED_ENTRY = wq1(17)
        @JvmField val SECOND_LOCK = Any()

        @JvmStatic
        fun chainModifier(modifier: ra1, interactionSource: dc1?, indication: ws0?, enabled: Boolean, role: yz1?, onClick: ti0): ra1 {
            val clickable: ra1
            if (indication != null) {
                clickable = pq(interactionSource, indication, false, enabled, null, role, onClick)
            } else if (indication == null) {
                clickable = pq(interactionSource, null, false, enabled, null, role, onClick)
            } else {
                val empty = oa1.b
                clickable = if (interactionSource != null) {
                    ts0.a(empty, interactionSource, indication).c(pq(interactionSource, null, false, enabled, null, role, onClick))
                } else {
                    iv.t(empty, rq(indication, enabled, role, onClick))
                }
            }
            return modifier.c(clickable)
        }

        /**
         * Bit 4 of defaults forces enabled to true and bit 0x10 forces role to null. For example,
         * defaults = 0x14 ignores both arguments.
         */
        @JvmStatic
        fun chainModifierDefaults(modifier: ra1, interactionSource: dc1?, indicationFactory: xz1?, enabled: Boolean, role: yz1?, onClick: ti0, defaults: Int): ra1 =
            chainModifier(modifier, interactionSource, indicationFactory, if ((defaults and 4) != 0) true else enabled, if ((defaults and 0x10) != 0) null else role, onClick)

        /**
         * Bit 1 forces enabled to true and bit 2 drops the label. The third argument to pq is true
         * here but false in chainModifier.
         */
        @JvmStatic
        fun chainSemanticsModifier(modifier: ra1, enabled: Boolean, onClickLabel: String?, onClick: ti0, defaults: Int): ra1 =
            modifier.c(pq(null, null, true, if ((defaults and 1) != 0) true else enabled, if ((defaults and 2) != 0) null else onClickLabel, null, onClick))

        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                    return
                }
                // With a cause, a close failure is attached to cause and never thrown. cause is
                // not rethrown here, so the caller must throw it.
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    // keep the original failure and attach the close failure to it
                    av.n(cause, closeException)
                }
            }
        }

        @JvmStatic
        fun chainPointerInput(modifier: ra1, interactionSource: dc1?, onLongClick: ti0?, onClick: ti0): ra1 =
            modifier.c(ns(onClick, onLongClick, interactionSource, false))

        @JvmStatic
        fun chainPointerInputNoDispatch(modifier: ra1, onLongClick: ti0?, onClick: ti0): ra1 =
            modifier.c(ns(onClick, onLongClick, null, true))

        /**
         * Comparing instead of subtracting keeps the result within -1..1 with no overflow.
         * (Int.MIN_VALUE, 1) gives -1, while subtraction would wrap to a positive value.
         */
        @JvmStatic
        fun compareIntegers(a: Int, b: Int): Int = if (a < b) -1 else if (a == b) 0 else 1

        @JvmStatic
        fun compareLongs(a: Long, b: Long): Int = if (a < b) -1 else if (a == b) 0 else 1

        /**
         * toIndex equal to size is accepted as an exclusive end; only a larger value is reported.
         */
        @JvmStatic
        fun checkRangeBounds(toIndex: Int, size: Int) = if (toIndex > size) o51.b(toIndex, size, ") is greater than size (", "toIndex (") else Unit

        @JvmStatic
        fun createViewModelHolder(composer: ak0): mz {
            val context = composer.R
            return gy1(context)
        }

        @JvmStatic
        fun chainDrawModifier(modifier: ra1, target: y3, block: ij0): ra1 = modifier.c(g80(target, block))

        @JvmStatic
        fun drawChildren(paragraph: rb1, canvas: bp, brush: sm?, alpha: Float, shadow: m92?, decoration: qk2?, drawStyle: t80?) {
            val items = paragraph.h
            val size = items.size
            for (index in 0 until size) {
                val item = items[index] as pm1
                item.a.g(canvas, brush, alpha, shadow, decoration, drawStyle)
                canvas.g(0.0f, item.a.b())
            }
        }

        /**
         * API 34 and later delegate to f1.b. Older levels read the value untyped and then filter
         * it by type.
         */
        @JvmStatic
        fun getParcelableCompat(bundle: Bundle, key: String, type: Class<*>): Any? {
            if (Build.VERSION.SDK_INT >= 34) {
                return f1.b(bundle, key, type)
            }
            val parcelable: Parcelable? = bundle.getParcelable<Parcelable>(key)
            // isInstance(null) is false, so both a missing key and a value of the wrong class
            // return null.
            if (type.isInstance(parcelable)) {
                return parcelable
            }
            return null
        }

        /**
         * There is no mode parameter. Restart is used only when bit 2 of defaults is set, and
         * Reverse otherwise.
         */
        @JvmStatic
        fun createRestartingFlow(animation: h90, defaults: Int): mt0 = mt0(animation, if ((defaults and 2) != 0) jy1.Restart else jy1.Reverse)

        @JvmStatic
        fun isNavigationKey(keyEvent: KeyEvent): Boolean {
            val key = lu.E(keyEvent)
            return qx0.a(key, qx0.h) || qx0.a(key, qx0.r) || qx0.a(key, qx0.E) || qx0.a(key, qx0.q)
        }

        @JvmStatic
        fun chainOnGlobalPosition(modifier: ra1, onEvent: ej0): ra1 = modifier.c(wf0(onEvent))

        @JvmStatic
        fun trimStackTraceTo(ex: RuntimeException, name: String) {
            val trace = ex.stackTrace
            var lastMatch = -1
            for (i in trace.indices) if (name == trace[i].className) lastMatch = i
            // Every frame up to and including the last frame whose class is name is dropped. A
            // trace of A, N, B, N, C with name N keeps only C. With no match, lastMatch stays -1
            // and the whole trace is kept.
            ex.stackTrace = trace.copyOfRange(lastMatch + 1, trace.size)
        }

        @JvmStatic
        fun chainScrollableRow(modifier: ra1, state: l32, orientation: bk1, overscroll: s6, enabled: Boolean, flingBehavior: ge0, interactionSource: dc1, bringIntoView: kl1): ra1 {
            val vertical = bk1.Vertical
            val empty = oa1.b
            return modifier.c(if (orientation == vertical) d20.v(empty, pq0.c) else d20.v(empty, pq0.b))
                .c(x22(overscroll, bringIntoView, flingBehavior, interactionSource, orientation, state, enabled, false))
        }

        @JvmStatic
        fun searchBeyondBounds(node: zg0, direction: Int, block: ej0): Any? {
            // The node must be attached (d.q true); otherwise vt0.b reports the message below
            // before the walk begins.
            if (!node.d.q) {
                vt0.b("visitAncestors called on an unattached node")
            }
            // The walk begins at node.d.h, not at node, so node is never tested as its own match.
            var current: qa1? = node.d.h
            var layoutNode: yz0? = yu.W(node)
            var visited = 0
            var layoutDirection = 1
            var result: Any? = null
            var found: qa1? = null
            // walk up to the nearest ancestor that is itself such a node
            outer@ while (true) {
                if (layoutNode == null) {
                    found = null
                    break
                }
                // A layoutNode's whole chain is skipped unless I.f.g has bit 0x400. Only then are
                // the single nodes checked for the same bit.
                if ((layoutNode.I.f.g and 0x400) != 0) {
                    while (current != null) {
                        if ((current.f and 0x400) != 0) {
                            var candidate: qa1? = current
                            var stack: cd1? = null
                            while (candidate != null) {
                                // The first zg0 met ends the whole search, including the outer
                                // loop.
                                if (candidate is zg0) {
                                    found = candidate
                                    break@outer
                                }
                                // z30 nodes are searched through their s/i child list for nodes
                                // that have bit 0x400.
                                if ((candidate.f and 0x400) != 0 && candidate is z30) {
                                    var child: qa1? = candidate.s
                                    var count = 0
                                    while (child != null) {
                                        if ((child.f and 0x400) != 0) {
                                            // The first matching child is taken directly. From the
                                            // second match on, the pending candidate and each
                                            // later match go onto stack, which is created with 16
                                            // slots the first time it is needed.
                                            if (++count == 1) {
                                                candidate = child
                                            } else {
                                                if (stack == null) {
                                                    stack = cd1(arrayOfNulls<qa1>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.b(candidate)
                                                    candidate = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.i
                                    }
                                    // With exactly one matching child the walk continues down into
                                    // it and leaves the stack alone.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // When no single child continues the walk, the next candidate
                                // comes from yu.n(stack); this also covers a stack that was never
                                // created.
                                candidate = yu.n(stack)
                            }
                        }
                        current = current.h
                    }
                }
                // After a chain is exhausted the walk moves to layoutNode.u() and restarts from
                // that node's chain head, I.e. A null u() ends the walk with no match.
                layoutNode = layoutNode.u()
                if (layoutNode != null) {
                    val nodes = layoutNode.I
                    if (nodes != null) {
                        current = nodes.e
                        continue@outer
                    }
                }
                current = null
            }
            // Nothing is searched, and null is returned, when the nearest matching ancestor has an
            // equal T0(), or when this node's T0() is null.
            val ancestor = found as zg0?
            if (ancestor == null || !objectsEqual(ancestor.T0(), node.T0())) {
                val state = node.T0()
                if (state != null) {
                    // Directions 1 and 2 swap (1 becomes 2, and 2 keeps the initial 1); 3 to 6
                    // pass through unchanged. Any other value is reported through pb0.r and the
                    // search returns null.
                    when (direction) {
                        5 -> layoutDirection = 5
                        6 -> layoutDirection = 6
                        3 -> layoutDirection = 3
                        4 -> layoutDirection = 4
                        1 -> layoutDirection = 2
                        2 -> {}
                        else -> {
                            pb0.r("Unsupported direction for beyond bounds layout")
                            return null
                        }
                    }
                    // Widening needs at least one item, r.c() true and state.q true. Otherwise
                    // block runs once with y11.u and its value is returned as is.
                    if (state.r.a() > 0 && state.r.c() && state.q) {
                        val forward = state.Q0(layoutDirection)
                        val info = state.r
                        val start: Int
                        // The walk starts from r.b() when Q0 is true for this direction and from
                        // r.e() otherwise.
                        if (forward) {
                            start = info.b()
                        } else {
                            start = info.e()
                        }
                        val ref = tx1()
                        val intervals = state.s
                        val first = u11(start, start)
                        intervals.a.b(first)
                        ref.d = first
                        // The number of widening steps is twice r.d(), capped at the item count.
                        // For example, d() = 3 and a() = 20 give 6 steps, while d() = 5 and a() =
                        // 8 give 8.
                        var limit = state.r.d() * 2
                        val itemCount = state.r.a()
                        if (limit > itemCount) {
                            limit = itemCount
                        }
                        // The loop ends at the first non-null result from block, when P0 rejects
                        // the current interval, or when the step limit is reached, whichever comes
                        // first.
                        while (result == null && state.P0(ref.d as u11, layoutDirection) && visited < limit) {
                            val interval = ref.d as u11
                            var from = interval.a
                            var to = interval.b
                            // Each step grows the interval by one item on one side. Starting at
                            // item 7 when Q0 is true, it goes [7,7], then [7,8], then [7,9];
                            // otherwise it goes [7,7], then [6,7], then [5,7].
                            if (state.Q0(layoutDirection)) {
                                to++
                            } else {
                                from--
                            }
                            val widened = u11(from, to)
                            // The widened interval is added to state.s.a before the previous one
                            // is removed, and ref.d is then moved to it, so the x11 passed to
                            // block sees the newest interval.
                            state.s.a.b(widened)
                            state.s.a.j(ref.d as u11)
                            ref.d = widened
                            visited++
                            yu.W(state).k()
                            result = block.l(x11(state, ref, layoutDirection))
                        }
                        // This runs on every exit from the loop, including a hit on the first
                        // step, so the last interval added is always removed before returning.
                        state.s.a.j(ref.d as u11)
                        yu.W(state).k()
                        return result
                    }
                    return block.l(y11.u)
                }
            }
            return null
        }

        @JvmStatic
        fun createEmptyState(): pd2 = pd2(0)

        /**
         * Bit 1 resets damping to 1.0, bit 2 resets stiffness to 1500, and bit 4 drops the
         * visibility threshold.
         */
        @JvmStatic
        fun createSpringSpec(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, defaults: Int): cf2 =
            cf2(if ((defaults and 1) != 0) 1.0f else dampingRatio, if ((defaults and 2) != 0) 1500.0f else stiffness, if ((defaults and 4) != 0) null else visibilityThreshold)

        @JvmStatic
        fun throwUninitialized(propertyName: String) {
            val message = "lateinit property $propertyName has not been initialized"
            val exception = at(message)
            // Frames from this class are trimmed away, so the trace of the thrown exception starts
            // at the caller.
            trimStackTraceTo(exception, ComposeUtils::class.java.name)
            throw exception
        }

        /**
         * Bit 1 gives 300 ms and bit 4 gives easing m90.a; other bits have no effect.
         */
        @JvmStatic
        fun createTweenSpec(durationMillis: Int, easing: l90?, defaults: Int): uq2 =
            uq2(if ((defaults and 1) != 0) 300 else durationMillis, if ((defaults and 4) != 0) m90.a else easing)

        @JvmStatic
        fun showNamedSection(kind: String, modifier: ra1, composer: ak0, changed: Int) {
            composer.c0(1171450022)
            val dirty = (if (composer.f(kind)) 4 else 2) or changed
            if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
                // Every branch calls b0 with its own key and then p(false); a new kind needs the
                // same pairing. Unknown kinds fall through to p52.d.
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
            val scope = composer.t()
            if (scope != null) {
                scope.d = jv2(kind, modifier, changed, 0)
            }
        }

        @JvmStatic
        fun createChannel(capacity: Int, defaults: Int, onBufferOverflow: xm?): en? {
            // Bit 1 of defaults forces capacity 0, and bit 2 forces SUSPEND. The arguments passed
            // in are ignored for those bits.
            val size = if ((defaults and 1) != 0) 0 else capacity
            val suspend = xm.SUSPEND
            val overflow = if ((defaults and 2) != 0) suspend else onBufferOverflow
            // Mapping of special sizes. -2 with SUSPEND gives en(fp.b), and otherwise iw(1,
            // overflow). -1 only accepts SUSPEND, which becomes iw(1, DROP_OLDEST); any other
            // policy is reported and null is returned.
            return when (size) {
                -2 -> if (overflow == suspend) en(fp.b) else iw(1, overflow)
                -1 -> if (overflow == suspend) iw(1, xm.DROP_OLDEST) else { pb0.o("CONFLATED capacity cannot be used with non-default onBufferOverflow"); null }
                // A zero capacity with a policy other than SUSPEND is raised to a buffer of 1,
                // because iw is never built with size 0.
                0 -> if (overflow == suspend) en(0) else iw(1, overflow)
                // Int.MAX_VALUE ignores the overflow policy entirely.
                Int.MAX_VALUE -> en(Int.MAX_VALUE)
                else -> if (overflow == suspend) en(size) else iw(size, overflow)
            }
        }

        @JvmStatic
        fun showPagerState(state: em2, content: wt, composer: ak0, changed: Int) {
            composer.c0(1533506138)
            // When the caller left a slot at 0 it is filled here: 4 or 2 for state, and 32 or 16
            // for content.
            var dirty = if ((changed and 6) == 0) (if (composer.h(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
                composer.b0(-885604480)
                val stateModifier: ra1
                // When state.k() is false no gesture modifiers are added and content gets oa1.b.
                if (!state.k()) {
                    stateModifier = oa1.b
                } else {
                    val gestures = q5.G(xl2(state, null, 0))
                    val source = state.x
                    val first = o10(state, null, 1)
                    val second = yl2(state, null, 0)
                    val third = my(state, 2)
                    stateModifier = gestures.c(ok2(source, first, second, third))
                }
                av.d(stateModifier, content, composer, dirty and 0x70)
                composer.p(false)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = us(state, content, changed, 0)
            }
        }

        /**
         * The stored t50 is replaced only when key changes or the slot is empty; a new effect with
         * the same key is not picked up.
         */
        @JvmStatic
        fun rememberUpdatedLambda(key: Any?, effect: ej0, composer: ak0) {
            val changed = composer.f(key)
            val cached = composer.P()
            if (changed || cached === jv.a) {
                composer.k0(t50(effect))
            }
        }

        @JvmStatic
        fun rememberUpdatedLambda2(key1: Any?, key2: Any?, effect: ej0, composer: ak0) {
            // `or` rather than `||` makes every composer.f call run, even after one has already
            // returned true.
            val changed = composer.f(key1) or composer.f(key2)
            val cached = composer.P()
            if (changed || cached === jv.a) {
                composer.k0(t50(effect))
            }
        }

        @JvmStatic
        fun rememberUpdatedLambda3(key1: Any?, key2: Any?, key3: Any?, effect: ej0, composer: ak0) {
            val changed = composer.f(key1) or composer.f(key2) or composer.f(key3)
            val cached = composer.P()
            if (changed || cached === jv.a) {
                composer.k0(t50(effect))
            }
        }

        @JvmStatic
        fun rememberUpdatedCoroutine(block: ij0, composer: ak0, key: Any?) {
            val context = composer.R
            val changed = composer.f(key)
            val cached = composer.P()
            if (changed || cached === jv.a) {
                composer.k0(ey0(context, block))
            }
        }

        @JvmStatic
        fun rememberUpdatedCoroutine2(key1: Any?, key2: Any?, block: ij0, composer: ak0) {
            val context = composer.R
            val changed = composer.f(key1) or composer.f(key2)
            val cached = composer.P()
            if (changed || cached === jv.a) {
                composer.k0(ey0(context, block))
            }
        }

        @JvmStatic
        fun rememberUpdatedCoroutine3(key1: Any?, key2: Any?, key3: Serializable?, block: ij0, composer: ak0) {
            val context = composer.R
            val changed = composer.f(key1) or composer.f(key2) or composer.f(key3)
            val cached = composer.P()
            if (changed || cached === jv.a) {
                composer.k0(ey0(context, block))
            }
        }

        @JvmStatic
        fun rememberUpdatedCoroutineArray(keys: Array<Any?>, block: ij0, composer: ak0) {
            val context = composer.R
            // All keys are compared on every call; none is skipped after the first change.
            val keysCopy = keys.copyOf()
            var changed = false
            for (key in keysCopy) {
                changed = changed or composer.f(key)
            }
            val cached = composer.P()
            if (!changed && cached !== jv.a) {
                return
            }
            composer.k0(ey0(context, block))
        }

        @JvmStatic
        fun showViewModelBox(listFlow: ListFlow, onClosed: ti0, modifier: ra1, composer: ak0, changed: Int) {
            val zero: Float = 0.0f
            composer.c0(2043599948)
            val dirty = changed or (if (composer.f(listFlow)) 4 else 2) or (if (composer.h(onClosed)) 32 else 16) or 0x180
            val nextModifier: ra1
            if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                // Each P() result is cast to the type stored by the k0 at the same position, so
                // these P/k0 pairs must keep their order.
                var scopeSlot = composer.P()
                val empty = jv.a
                if (scopeSlot === empty) {
                    scopeSlot = createViewModelHolder(composer)
                    composer.k0(scopeSlot)
                }
                val scope = scopeSlot as mz
                val density = composer.j(bw.h) as androidx.compose.ui.unit.Density
                val owner = j61.a(composer)
                if (owner == null) {
                    pb0.r("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val factory = wv.u(owner, composer)
                // Extras come from the owner only when it is a vl0; every other owner gets sz.b.
                val extras: tz = if (owner is vl0) (owner as mt).i() else sz.b
                val viewModel = q42.y(ux1.a(LauncherViewModel::class.java), owner, factory, extras, composer) as LauncherViewModel
                val uiState = lu.l(viewModel.b, composer)
                var progressSlot = composer.P()
                if (progressSlot === empty) {
                    val created = d13.b(0.0f)
                    progressSlot = created
                    val one: Float = 1.0f
                    val converter = q5.H.a
                    // Bounds are fixed at 0 and 1. A null conversion falls back to the created
                    // value's own h and i.
                    val lowerBound = converter.l(zero) as ib? ?: created.h
                    val upperBound = converter.l(one) as ib? ?: created.i
                    val dimensions = lowerBound.b()
                    for (index in 0 until dimensions) {
                        // Every dimension is checked, not just the first.
                        if (!(lowerBound.a(index) <= upperBound.a(index))) {
                            tt1.b("Lower bound must be no greater than upper bound on *all* dimensions. The provided lower bound: $lowerBound is greater than upper bound $upperBound on index $index")
                        }
                    }
                    created.j = lowerBound
                    created.k = upperBound
                    // When created.d is false, the current value is replaced by its c() result
                    // only if that differs.
                    if (!(created.d.value as Boolean)) {
                        val clamped = created.c(created.d())
                        if (!objectsEqual(clamped, created.d())) {
                            created.c.e.value = clamped
                        }
                    }
                    composer.k0(progressSlot)
                }
                val progress = progressSlot as ua
                var scaleSlot = composer.P()
                if (scaleSlot === empty) {
                    scaleSlot = vm1(1.0f)
                    composer.k0(scaleSlot)
                }
                val scale = scaleSlot as vm1
                var offsetSlot = composer.P()
                if (offsetSlot === empty) {
                    offsetSlot = l52.x(dh1(0L))
                    composer.k0(offsetSlot)
                }
                val offset = offsetSlot as ad1
                // defaults = 4 keeps damping 0.9 and stiffness 400 and only forces the threshold
                // to null.
                val spring = createSpringSpec(0.9f, 400.0f, null, 4)
                var dragSlot = composer.P()
                if (dragSlot === empty) {
                    dragSlot = DragState()
                    composer.k0(dragSlot)
                }
                val dragState = dragSlot as DragState
                var draggingSlot = composer.P()
                if (draggingSlot === empty) {
                    draggingSlot = l52.x(false)
                    composer.k0(draggingSlot)
                }
                val dragging = draggingSlot as ad1
                var dragProgressSlot = composer.P()
                if (dragProgressSlot === empty) {
                    dragProgressSlot = l52.x(zero)
                    composer.k0(dragProgressSlot)
                }
                val dragProgress = dragProgressSlot as ad1
                var visibilitySlot = composer.P()
                if (visibilitySlot === empty) {
                    visibilitySlot = l52.k(yb(progress, dragging, dragProgress, 14))
                    composer.k0(visibilitySlot)
                }
                val visibilityState = visibilitySlot as nf2
                var openSlot = composer.P()
                if (openSlot === empty) {
                    openSlot = l52.k(qy0(visibilityState, 0))
                    composer.k0(openSlot)
                }
                val openState = openSlot as nf2
                var itemDragSlot = composer.P()
                if (itemDragSlot === empty) {
                    itemDragSlot = l52.k(h60(dragState, 3))
                    composer.k0(itemDragSlot)
                }
                val itemDragState = itemDragSlot as nf2
                val combinedSlot = composer.P()
                if (combinedSlot === empty) {
                    composer.k0(l52.k(g9(22, openState, itemDragState)))
                }
                var secondarySlot = composer.P()
                if (secondarySlot === empty) {
                    secondarySlot = d13.b(1.0f)
                    composer.k0(secondarySlot)
                }
                val secondaryProgress = secondarySlot as ua
                val itemDragging = itemDragState.value as Boolean
                val secondaryChanged = composer.h(secondaryProgress)
                var syncEffect = composer.P()
                if (secondaryChanged || syncEffect === empty) {
                    syncEffect = fg0(secondaryProgress, itemDragState, null, 5)
                    composer.k0(syncEffect)
                }
                // Keying on itemDragging rebuilds the sync coroutine each time the item-drag flag
                // flips.
                rememberUpdatedCoroutine(syncEffect as ij0, composer, itemDragging)
                var jobSlot = composer.P()
                if (jobSlot === empty) {
                    jobSlot = l52.x(null)
                    composer.k0(jobSlot)
                }
                val animationJob = jobSlot as ad1
                // (dirty and 0xe) == 4 means listFlow was reported changed; the collect effect is
                // also rebuilt when scope or progress change.
                val flowChanged = ((dirty and 0xe) == 4) or composer.h(scope) or composer.h(progress)
                var collectEffect = composer.P()
                if (flowChanged || collectEffect === empty) {
                    val created = va(listFlow, scope, dragging, animationJob, progress, spring, null)
                    composer.k0(created)
                    collectEffect = created
                }
                rememberUpdatedCoroutine(collectEffect as ij0, composer, listFlow)
                val fillMaxSize = hb2.c
                var scaleBlock = composer.P()
                if (scaleBlock === empty) {
                    scaleBlock = o(18, scale)
                    composer.k0(scaleBlock)
                }
                val scaled = cw0.q(fillMaxSize, scaleBlock as ej0)
                var offsetBlock = composer.P()
                if (offsetBlock === empty) {
                    offsetBlock = o9(offset, 7)
                    composer.k0(offsetBlock)
                }
                val positioned = d20.L(scaled, offsetBlock as ej0)
                val boxPolicy = ul.d(c3.e, false)
                val compositeKey = composer.T.hashCode()
                val locals = composer.l()
                val materialized = iv.T(composer, positioned)
                val nodeFactory = bv.b
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = bv.f
                h52.o(setMeasurePolicy, composer, boxPolicy)
                val setLocals = bv.e
                h52.o(setLocals, composer, locals)
                val setCompositeKey = bv.g
                h52.o(setCompositeKey, composer, compositeKey)
                val setKeyBlock = bv.h
                h52.n(composer, setKeyBlock)
                val setModifier = bv.d
                h52.o(setModifier, composer, materialized)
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
                AppMenuItem.render(onRelease as ClickAction, onClosed as ClickAction, fillMaxSize, listFlow, onDrag as Callback, onSettle as Callback, dragState, null, composer, closedFlags or 0x180 or ((dirty shl 9) and 0x1c00) or 0x200000)
                // The content layer is visible while it is open or while an item is being dragged.
                val visible = (openState.value as Boolean) || (itemDragState.value as Boolean)
                val secondaryLayerChanged = composer.h(secondaryProgress)
                var layerBlock = composer.P()
                if (secondaryLayerChanged || layerBlock === empty) {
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
                    onReset = yb(scope, dragging, progress, 15)
                    composer.k0(onReset)
                }
                d20.d(onDismissRelease as ti0, onCloseRequest as ti0, layered, onContentDrag as ej0, onContentSettle as ej0, dragState, onReset as ti0, listFlow, visible, null, composer, 0x40000 or ((dirty shl 21) and 0x1c00000))
                val draggedItem = dragState.pressOffsetState.value as AppItem?
                if (draggedItem != null && dragState.draggingState.value as Boolean) {
                    composer.b0(-54207470)
                    // The handle offset is 28 passed through density.B and is part of the handle
                    // block's key.
                    val handleOffset = density.B(28.0f)
                    val handleChanged = composer.h(dragState) or composer.c(handleOffset)
                    var handleBlock = composer.P()
                    if (handleChanged || handleBlock === empty) {
                        handleBlock = e6(dragState, handleOffset, offset, 1)
                        composer.k0(handleBlock)
                    }
                    val handleModifier = hb2.g(q5.z(handleBlock as ej0), 56.0f)
                    var handleLayerBlock = composer.P()
                    if (handleLayerBlock === empty) {
                        handleLayerBlock = HomeItemsTask(19)
                        composer.k0(handleLayerBlock)
                    }
                    val handleLayer = d13.c0(handleModifier, handleLayerBlock as ej0)
                    val handlePolicy = ul.d(c3.i, false)
                    val handleKey = composer.T.hashCode()
                    val handleLocals = composer.l()
                    val handleMaterialized = iv.T(composer, handleLayer)
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    h52.o(setMeasurePolicy, composer, handlePolicy)
                    h52.o(setLocals, composer, handleLocals)
                    gu1.q(handleKey, composer, setCompositeKey, composer, setKeyBlock)
                    h52.o(setModifier, composer, handleMaterialized)
                    wv.b(
                        arrayOf<vv1>(pe.b.a((uiState.value as LauncherState).a), pe.a.a((uiState.value as LauncherState).b)),
                        d13.k0(1602337779, cz2(11, draggedItem), composer), composer, 48
                    )
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.b0(-52856304)
                    composer.p(false)
                }
                composer.p(true)
                val open = openState.value as Boolean
                val backChanged = composer.h(scope) or composer.h(progress)
                var onBack = composer.P()
                if (backChanged || onBack === empty) {
                    onBack = ry0(scope, dragging, animationJob, progress, spring, 2)
                    composer.k0(onBack)
                }
                z1.c(open, onBack as ti0, composer, 0, 0)
                nextModifier = oa1.b
            } else {
                composer.V()
                nextModifier = modifier
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                restartScope.d = xo1(listFlow, onClosed, nextModifier, changed, 8)
            }
        }

        @JvmStatic
        fun startFlingAnimation(scope: mz, dragging: ad1, animationJob: ad1, progress: ua, spring: cf2, target: Float) {
            // dragging is cleared before the new job starts, so a later drag re-seeds dragProgress
            // from progress.
            dragging.value = false
            val running = animationJob.value as vw0?
            if (running != null) {
                running.e(null)
            }
            animationJob.value = cw0.p(scope, null, xy0(progress, target, spring, null, 0), 3)
        }

        @JvmStatic
        fun continueDragAnimation(progress: ua, scope: mz, dragging: ad1, dragProgress: ad1, scale: vm1, animationJob: ad1, delta: Float) {
            // On the first delta of a drag, dragProgress is seeded from the current progress so
            // the value does not jump.
            if (!(dragging.value as Boolean)) {
                dragging.value = true
                dragProgress.value = (progress.d() as Number).toFloat()
            }
            // A positive delta lowers the progress by delta divided by scale.g(), and the result
            // is clamped to 0..1. For example, 0.5 with delta 100 and g() = 400 gives 0.25.
            val clamped = uv.n((dragProgress.value as Number).toFloat() - delta / scale.g(), 0.0f, 1.0f)
            dragProgress.value = clamped
            // Any job still stored gets e(null) before the new job replaces it, so animationJob
            // holds one job at a time.
            val running = animationJob.value as vw0?
            if (running != null) {
                running.e(null)
            }
            animationJob.value = cw0.p(scope, null, yy0(progress, clamped, null, 0), 3)
        }

        @JvmStatic
        fun settleDragAnimation(progress: ua, scope: mz, dragging: ad1, dragProgress: ad1, animationJob: ad1, spring: cf2, scale: vm1, velocity: Float) {
            // The settle starts from the drag value while a drag is under way, and from progress
            // otherwise.
            val start = if (dragging.value as Boolean) (dragProgress.value as Number).toFloat() else (progress.d() as Number).toFloat()
            dragging.value = false
            // a fast upward fling, or a slow release past 0.4, settles at 1; otherwise at 0
            val target = if (velocity < -600.0f || !(velocity > 600.0f) && start > 0.4f) 1.0f else 0.0f
            val running = animationJob.value as vw0?
            if (running != null) {
                running.e(null)
            }
            animationJob.value = cw0.p(scope, null, zy0(progress, start, target, spring, velocity, scale, null), 3)
        }

        @JvmStatic
        fun showLabeledIcon(modifier: ra1, provider: tv1, content: wt, composer: ak0, changed: Int) {
            val defaultContent = q5.d
            composer.c0(-714464401)
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(provider)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(defaultContent)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(content)) 2048 else 1024)
            }
            // Each parameter takes 2 bits of changed. When the caller left a slot at 0 it is
            // filled from this call's comparison, 4 if changed and 2 if not.
            if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
                var stateSlot = composer.P()
                if (stateSlot === jv.a) {
                    val policy = c3.O
                    val created = zm1(null, policy)
                    composer.k0(created)
                    stateSlot = created
                }
                val holder = stateSlot as ad1
                // Shifting right by 6 moves defaultContent's slot (0x1c0) into
                // rememberLambdaState's first slot (0xe).
                val lambdaState = rememberLambdaState(defaultContent, composer, (dirty shr 6) and 0xe)
                wv.a(provider.a(lambdaState), d13.k0(274270255, i82(modifier, holder, content, lambdaState, 1), composer), composer, 56)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = r8(modifier, provider, content, changed, 2)
            }
        }

        @JvmStatic
        fun showInCompose(effect: ti0, composer: ak0) {
            composer.recordSideEffect(effect as () -> Unit)
        }

        @JvmStatic
        fun showRowWithAction(modifier: ra1, content: ij0, composer: ak0, changed: Int, defaults: Int) {
            var current = modifier
            composer.c0(-1298353104)
            val modifierDefault = defaults and 1
            var dirty: Int
            // When bit 1 of defaults is set the modifier slot is forced to 6 and the modifier is
            // replaced by oa1.b.
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.f(current)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
                if (modifierDefault != 0) {
                    current = oa1.b
                }
                var holder = composer.P()
                if (holder === jv.a) {
                    holder = jh2(c3.P)
                    composer.k0(holder)
                }
                // Shifting left by 3 moves each two-bit slot up one position, because
                // showHeaderRow takes holder first. Modifier bits 0x6 become 0x30 and content bits
                // 0x30 become 0x180.
                showHeaderRow(holder as jh2, current, content, composer, (dirty shl 3) and 0x3f0)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = gh2(current, content, changed, defaults)
            }
        }

        @JvmStatic
        fun showHeaderRow(holder: jh2, modifier: ra1, content: ij0, composer: ak0, changed: Int) {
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
                val materialized = iv.T(composer, modifier)
                val locals = composer.l()
                val nodeFactory = aw.p
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.n0()
                }
                h52.o(holder.c, composer, holder)
                h52.o(holder.d, composer, context)
                h52.o(holder.e, composer, content)
                h52.o(bv.e, composer, locals)
                h52.n(composer, bv.h)
                h52.o(bv.d, composer, materialized)
                h52.o(bv.g, composer, compositeKey)
                composer.p(true)
                if (!composer.E()) {
                    composer.b0(-1259245908)
                    val holderChanged = composer.h(holder)
                    var effect = composer.P()
                    if (holderChanged || effect === jv.a) {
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
                scope.d = ma(holder, modifier, content, changed, 2)
            }
        }

        @JvmStatic
        fun showWidgetPreview(config: WidgetConfig, dragState: DragState, scaleX: Float, scaleY: Float, composer: ak0, changed: Int) {
            composer.c0(-2065387955)
            // Bit 8 (and bit 0x40 for dragState) selects composer.h over composer.f when checking
            // the parameter.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.f(config) else composer.h(config)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(dragState) else composer.h(dragState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.c(scaleX)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.c(scaleY)) 2048 else 1024)
            }
            if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
                val preview = config.b()
                // Each early exit sets its own restart tag, 0 or 1, and the normal path uses 2, so
                // kv2 can tell them apart.
                if (preview == null) {
                    val scope = composer.t()
                    if (scope != null) {
                        scope.d = kv2(config, dragState, scaleX, scaleY, changed, 0)
                    }
                    return
                }
                val bitmap: Bitmap? = preview.f
                val heightCells = preview.d
                val widthCells = preview.c
                if (!config.c()) {
                    val scope = composer.t()
                    if (scope != null) {
                        scope.d = kv2(config, dragState, scaleX, scaleY, changed, 1)
                    }
                    return
                }
                val density = composer.j(bw.h) as l40
                val boundsSource = config.e
                val bounds: Bounds? = if (boundsSource != null) boundsSource.a() as Bounds? else null
                // removing needs a non-null preview.a and dragState.h to accept the current
                // offset.
                val removing = preview.a != null && dragState.h((config.d.value as dh1).a)
                val outlineColor: Long
                if (bounds == null) {
                    composer.b0(-562921582)
                    outlineColor = (composer.j(yr.a) as wr).w
                } else {
                    composer.b0(-562920396)
                    outlineColor = (composer.j(yr.a) as wr).a
                }
                composer.p(false)
                val empty = jv.a
                if (bounds != null) {
                    composer.b0(-270619535)
                    // 256 and 2048 in the scaleX and scaleY slots mean changed, so a new scale
                    // rebuilds the outline block.
                    val outlineChanged = composer.h(bounds) or ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048)
                    var outlineBlock = composer.P()
                    if (outlineChanged || outlineBlock === empty) {
                        outlineBlock = lv2(bounds, scaleX, scaleY)
                        composer.k0(outlineBlock)
                    }
                    ul.a(
                        d13.U(
                            z1.K(
                                kr.Y(hb2.h(q5.z(outlineBlock as ej0), density.B0(widthCells * scaleX), density.B0(heightCells * scaleY)), 4.0f),
                                qr.b(0.18f, outlineColor), l02.a(24.0f)
                            ), 2.0f, outlineColor, l02.a(24.0f)
                        ), composer, 0
                    )
                    composer.p(false)
                } else {
                    composer.b0(-270246667)
                    composer.p(false)
                }
                // The place block is rebuilt when config, dragState, preview, scaleX or scaleY
                // changed.
                val placeChanged = ((dirty and 0x1c00) == 2048) or
                    ((((dirty and 0xe) == 4) || ((dirty and 8) != 0 && composer.h(config))) or
                        (((dirty and 0x70) == 32) || ((dirty and 0x40) != 0 && composer.h(dragState))) or
                        composer.h(preview) or ((dirty and 0x380) == 256))
                var placeBlock = composer.P()
                if (placeChanged || placeBlock === empty) {
                    val created = mv2(config, dragState, preview, scaleX, scaleY)
                    composer.k0(created)
                    placeBlock = created
                }
                val placed = q5.z(placeBlock as ej0)
                val columnPolicy = fs.a(o81.g, c3.p, composer, 0)
                val compositeKey = composer.T.hashCode()
                val locals = composer.l()
                val materialized = iv.T(composer, placed)
                val nodeFactory = bv.b
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = bv.f
                h52.o(setMeasurePolicy, composer, columnPolicy)
                val setLocals = bv.e
                h52.o(setLocals, composer, locals)
                val setCompositeKey = bv.g
                h52.o(setCompositeKey, composer, compositeKey)
                val setKeyBlock = bv.h
                h52.n(composer, setKeyBlock)
                val setModifier = bv.d
                h52.o(setModifier, composer, materialized)
                // Cells are scaled before the density conversion. Two cells with scaleX 80 give
                // 160 to B0.
                val width = widthCells.toFloat()
                val scaledWidth = density.B0(width * scaleX)
                val height = heightCells.toFloat()
                val scaledHeight = density.B0(height * scaleY)
                val emptyModifier = oa1.b
                val sized = hb2.h(emptyModifier, scaledWidth, scaledHeight)
                var clipBlock = composer.P()
                if (clipBlock === empty) {
                    clipBlock = zs2(4)
                    composer.k0(clipBlock)
                }
                val clipped = d13.c0(sized, clipBlock as ej0)
                val boxPolicy = ul.d(c3.e, false)
                val boxKey = composer.T.hashCode()
                val boxLocals = composer.l()
                val boxMaterialized = iv.T(composer, clipped)
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.n0()
                }
                h52.o(setMeasurePolicy, composer, boxPolicy)
                h52.o(setLocals, composer, boxLocals)
                gu1.q(boxKey, composer, setCompositeKey, composer, setKeyBlock)
                h52.o(setModifier, composer, boxMaterialized)
                val content = preview.b
                val builtIn: BuiltInWidget? = if (content is BuiltInWidget) content else null
                // The content is chosen in this order: bitmap first, then BuiltInWidget, then any
                // other content, then a plain rounded placeholder.
                if (bitmap != null) {
                    composer.b0(1084889418)
                    iv.d(c7(bitmap), null, hb2.c, null, composer, 432, 248)
                    composer.p(false)
                } else if (builtIn != null) {
                    composer.b0(1084892636)
                    showNamedSection(builtIn.a, hb2.c, composer, 48)
                    composer.p(false)
                } else if (content != null) {
                    composer.b0(1084895649)
                    val widgetContent = preview.b
                    val fill = hb2.c
                    // The content size is the config factor times the cell count, not the scaled
                    // size used for the box.
                    val contentWidth = config.j.g() * width
                    val contentHeight = config.k.g() * height
                    var layoutBlock = composer.P()
                    if (layoutBlock === empty) {
                        layoutBlock = zs2(5)
                        composer.k0(layoutBlock)
                    }
                    p52.g(widgetContent, fill, contentWidth, contentHeight, layoutBlock as ej0, composer, 24624)
                    composer.p(false)
                } else {
                    composer.b0(1084901270)
                    ul.a(z1.K(hb2.c, (composer.j(yr.a) as wr).F, l02.a(24.0f)), composer, 0)
                    composer.p(false)
                }
                composer.p(true)
                // The message row shows whenever removing is true or there are no bounds. removing
                // takes priority and selects drag_remove; otherwise widget_no_space is shown.
                if (!removing && bounds != null) {
                    composer.b0(1136930335)
                    composer.p(false)
                } else {
                    composer.b0(1136529598)
                    val messageId: Int
                    if (removing) {
                        composer.b0(-1071715769)
                        messageId = R.string.drag_remove
                    } else {
                        composer.b0(-1071714421)
                        messageId = R.string.widget_no_space
                    }
                    val message = w42.v(messageId, composer)
                    composer.p(false)
                    val textStyle = (composer.j(hr2.a) as fr2).n
                    val colors = yr.a
                    val textColor = (composer.j(colors) as wr).q
                    ym2.b(
                        message, kr.Z(z1.K(emptyModifier, (composer.j(colors) as wr).F, l02.a(12.0f)), 12.0f, 6.0f), textColor, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, textStyle, composer, 0, 0, 131064
                    )
                    composer.p(false)
                }
                composer.p(true)
            } else {
                composer.V()
            }
            val scope = composer.t() ?: return
            scope.d = kv2(config, dragState, scaleX, scaleY, changed, 2)
        }

        @JvmStatic
        suspend fun rememberNullableCoroutine(action: ti0, block: ij0) {
            try {
                // Only k3 is caught, and the call then returns normally; every other exception
                // propagates.
                iv.x(h(action, block, null, 2))
            } catch (cancellation: k3) {
                // this exception only ends the block
            }
        }

        /**
         * A null f2 is never equal.
         */
        @JvmStatic
        fun floatEquals(f: Float, f2: Float?) = f2 != null && f == f2

        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?) = if (a == null) b == null else a == b

        @JvmStatic
        fun rememberLambdaState(content: wt, composer: ak0, changed: Int): pj {
            // The content slot is two bits of changed. Bits 4 force a new pj; bits 2 and 6 keep
            // the cached one without asking. Bits 0, or the extra bit 8, make it consult
            // composer.f(content). For example, changed = 0 asks, changed = 4 replaces, and
            // changed = 2 keeps.
            val invalid = (((changed and 0xe) xor 6) > 4 && composer.f(content)) || (changed and 6) == 4
            var holder = composer.P()
            val empty = jv.a
            if (invalid || holder === empty) {
                holder = pj(content)
                composer.k0(holder)
            }
            val state = holder as pj
            // The o(6, state) lambda is rebuilt only when state itself changes, and
            // rememberUpdatedLambda is keyed on that same state.
            val stateChanged = composer.f(state)
            var effect = composer.P()
            if (stateChanged || effect === empty) {
                effect = o(6, state)
                composer.k0(effect)
            }
            rememberUpdatedLambda(state, effect as ej0, composer)
            return state
        }
    }
    abstract fun onKeyEventWithPayload(owner: o0, first: Any?, second: Any?): Boolean
    abstract fun onKeyEventPlain(owner: o0, payload: k0): Boolean

    abstract fun onStateChangedSimple(node: n0, next: n0)

    abstract fun onStateChangedThread(node: n0, thread: Thread)

    abstract fun onStateTransition(owner: o0, first: n0, second: n0): Boolean
}
