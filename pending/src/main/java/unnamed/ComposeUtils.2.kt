/*
 * Holds a companion of shared constants and composable helpers reached from Java as statics.
 * searchBeyondBounds walks up the tree for the nearest ancestor of the same node class and, unless
 * that ancestor holds an equal T0() value, widens an item interval one step at a time in a chosen
 * direction until the callback answers or a limit is hit. The show functions follow the composer
 * protocol: they merge changed into a dirty mask, run or skip their body, and leave a restart
 * object on the current scope. showWidgetPreview emits a column holding a scaled, clipped box with
 * the preview content and, when needed, a status label. rememberLambdaState keeps a holder and an
 * effect in composer slots, recreating them when inputs change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Alignment
import org.evreto.launcher.R
import java.io.Closeable
import java.io.Serializable

/**
 * A piece of ComposeUtils (src/main/java/unnamed/ComposeUtils.kt): the first commit's constants and
 * functions of that class that do not compile yet, moved here whole. Nothing in the build calls them;
 * the README says what each lacks. They go back into ComposeUtils' companion object as they compile,
 * and this piece is deleted once all its lines stand there.
 */
abstract class ComposeUtils {
    companion object {
        @JvmField val ZERO_ENTRY = sf(0)
        @JvmField val ONE_ENTRY = sf(1)
        @JvmField val SIZE_TEN_ENTRY = ch0(10)
        @JvmField val SHARED_ENTRY = wq1(17)
        @JvmStatic
        fun chainDrawModifier(modifier: ra1, target: y3, block: ij0): ra1 = modifier.c(g80(target, block))

        /**
         * Returns the first non-null value block gives while the interval grows; it returns null
         * when T0() is null, when the nearest ancestor of the same class holds an equal T0(), or
         * for an unsupported direction, and calls block once with y11.u when the item checks fail.
         */
        @JvmStatic
        fun searchBeyondBounds(node: zg0, direction: Int, block: ej0): Any? {
            if (!node.d.q) {
                vt0.b("visitAncestors called on an unattached node")
            }
            // current starts at node.d.h and steps by current.h on each miss; when it runs out,
            // the walk moves to layoutNode.u() and restarts from that node's I.e.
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
                // A layout node is scanned only when layoutNode.I.f.g has bit 0x400; otherwise the
                // walk goes straight to the next ancestor layout node.
                if ((layoutNode.I.f.g and 0x400) != 0) {
                    while (current != null) {
                        if ((current.f and 0x400) != 0) {
                            var candidate: qa1? = current
                            var stack: cd1? = null
                            // Inside a flagged entry the search goes depth first and stops at the
                            // first candidate of the node's class, which ends the whole outer
                            // loop.
                            while (candidate != null) {
                                if (candidate is zg0) {
                                    found = candidate
                                    break@outer
                                }
                                if ((candidate.f and 0x400) != 0 && candidate is z30) {
                                    var child: qa1? = candidate.s
                                    var count = 0
                                    while (child != null) {
                                        if ((child.f and 0x400) != 0) {
                                            // A first flagged child replaces candidate directly;
                                            // from the second on, that first child and each later
                                            // one are pushed onto stack, created on first use over
                                            // a 16-slot array.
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
                                    // Exactly one flagged child means descend without touching the
                                    // stack; zero or several fall through to the next stack entry
                                    // from yu.n.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = yu.n(stack)
                            }
                        }
                        current = current.h
                    }
                }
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
            // The search runs only when there is no such ancestor or its T0() differs from this
            // node's; otherwise the function returns null.
            val ancestor = found as zg0?
            if (ancestor == null || !objectsEqual(ancestor.T0(), node.T0())) {
                val state = node.T0()
                if (state != null) {
                    // Directions 3 to 6 pass through, 1 maps to 2, and 2 keeps the starting value
                    // 1; e.g. direction 2 searches with layoutDirection 1.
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
                    if (state.r.a() > 0 && state.r.c() && state.q) {
                        val forward = state.Q0(layoutDirection)
                        val info = state.r
                        val start: Int
                        // Q0 chooses the starting index, info.b() when true and info.e()
                        // otherwise, and the first interval is the zero-width pair (start, start).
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
                        // The number of widenings is capped at twice state.r.d(), but never more
                        // than the item count; e.g. d() of 5 with 8 items gives 8, and with 20
                        // items gives 10.
                        var limit = state.r.d() * 2
                        val itemCount = state.r.a()
                        if (limit > itemCount) {
                            limit = itemCount
                        }
                        // The loop stops on a non-null result, when P0 rejects the interval, or at
                        // the limit; each pass grows one end, e.g. (4,4) forward becomes (4,5),
                        // then (4,6).
                        while (result == null && state.P0(ref.d as u11, layoutDirection) && visited < limit) {
                            val interval = ref.d as u11
                            var from = interval.a
                            var to = interval.b
                            if (state.Q0(layoutDirection)) {
                                to++
                            } else {
                                from--
                            }
                            val widened = u11(from, to)
                            // widened goes through state.s.a.b before the old interval goes
                            // through state.s.a.j, and ref.d then holds the newest interval for
                            // the next x11.
                            state.s.a.b(widened)
                            state.s.a.j(ref.d as u11)
                            ref.d = widened
                            visited++
                            yu.W(state).k()
                            result = block.l(x11(state, ref, layoutDirection))
                        }
                        // The last interval in ref.d is passed to j once the loop ends, whether it
                        // ended by a result, by P0 or by the limit.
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

        @JvmStatic
        fun showPagerState(state: em2, content: wt, composer: ak0, changed: Int) {
            composer.c0(1533506138)
            // Each parameter has two bits above bit 0 in the mask; for state, bits 1 and 2 are
            // filled from composer.h only when changed carries none for it, 4 meaning changed and
            // 2 meaning same.
            var dirty = if ((changed and 6) == 0) (if (composer.h(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            // The test is false only when bit 0 is clear and both inputs are known the same; e.g.
            // dirty 0x12 goes to composer.V(), while 0x14, state changed, runs the body.
            if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
                composer.b0(-885604480)
                val stateModifier: ra1
                // When state.k() is false no gesture modifiers are added and content gets ModifierBridge.EMPTY.
                if (!state.k()) {
                    stateModifier = ModifierBridge.EMPTY
                } else {
                    val gestures = q5.G(xl2(state, null, 0))
                    val source = state.x
                    val first = o10(state, null, 1)
                    val second = yl2(state, null, 0)
                    val third = my(state, 2)
                    stateModifier = gestures.c(ok2(source, first, second, third))
                }
                // Only content's bits of dirty are passed on to av.d.
                av.d(stateModifier, content, composer, dirty and 0x70)
                composer.p(false)
            } else {
                composer.V()
            }
            // When there is a current scope, scope.d receives an object built from the same inputs
            // and the original changed mask.
            val scope = composer.t()
            if (scope != null) {
                scope.d = us(state, content, changed, 0)
            }
        }

        @JvmStatic
        fun showLabeledIcon(modifier: ra1, provider: ProvidableCompositionLocal<Any?>, content: wt, composer: ak0, changed: Int) {
            val defaultContent = q5.d
            composer.c0(-714464401)
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(provider)) 32 else 16)
            }
            // defaultContent is not a parameter, yet it gets the third bit pair, 0x180, from
            // composer.h against q5.d, so all four inputs share the usual layout.
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(defaultContent)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(content)) 2048 else 1024)
            }
            // 1170 is 0x492, every input known the same with bit 0 clear, which goes to
            // composer.V(); e.g. 0x494, modifier changed, runs the body.
            if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
                var stateSlot = composer.P()
                // The holder is created only when its slot still reads Composer.Empty, so it
                // survives later recompositions.
                if (stateSlot === Composer.Empty) {
                    val policy = c3.O
                    val created = zm1(null, policy)
                    composer.k0(created)
                    stateSlot = created
                }
                val holder = stateSlot as ad1
                // Shifting right by 6 and masking with 0xe moves defaultContent's bits into the
                // first parameter position; e.g. 0x100 becomes 0x4.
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
        fun showWidgetPreview(config: WidgetConfig, dragState: DragState, scaleX: Float, scaleY: Float, composer: ak0, changed: Int) {
            composer.c0(-2065387955)
            // For config and dragState, a set bit 3 or 6 in changed (8 or 0x40) selects composer.h
            // instead of composer.f for the comparison.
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
                // Without a preview, or when config.c() is false, the function returns early and
                // leaves a restart object tagged 0 or 1 on the scope.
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
                // removing needs both a non-null preview.a and dragState.h accepting the value
                // read from config.d.
                val removing = preview.a != null && dragState.h((config.d.value as dh1).a)
                val outlineColor: Long
                // The outline color is field a of the value under yr.a when bounds exist and field
                // w otherwise, each branch under its own group key.
                if (bounds == null) {
                    composer.b0(-562921582)
                    outlineColor = (composer.j(yr.a) as wr).w
                } else {
                    composer.b0(-562920396)
                    outlineColor = (composer.j(yr.a) as wr).a
                }
                composer.p(false)
                val empty = Composer.Empty
                if (bounds != null) {
                    composer.b0(-270619535)
                    // The outline block is rebuilt when bounds changed or when the dirty bits for
                    // scaleX or scaleY read as changed (256, 2048); otherwise the remembered block
                    // is reused.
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
                // placeChanged mixes the dirty bits of config, dragState, scaleX and scaleY with a
                // direct composer.h(preview); for config and dragState the direct check is used
                // when bit 8 or 0x40 is set.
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
                val columnPolicy = Columns.column(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKey = composer.T.hashCode()
                val locals = composer.l()
                val materialized = UiHelpers.materialize(composer, placed)
                val nodeFactory = UiNodeCompanion.constructor
                // Two nested nodes follow: a column and a sized, clipped box inside it, each
                // opened with e0, created with k when composer.S is set or reused with n0, then
                // given policy, locals, key hash and modifier.
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = UiNodeCompanion.setMeasurePolicy
                NodeUpdates.set(setMeasurePolicy, composer, columnPolicy)
                val setLocals = UiNodeCompanion.setLocalMap
                NodeUpdates.set(setLocals, composer, locals)
                val setCompositeKey = UiNodeCompanion.setKeyHash
                NodeUpdates.set(setCompositeKey, composer, compositeKey)
                val setKeyBlock = UiNodeCompanion.applyDeferred
                NodeUpdates.apply(composer, setKeyBlock)
                val setModifier = UiNodeCompanion.setModifier
                NodeUpdates.set(setModifier, composer, materialized)
                val width = widthCells.toFloat()
                // Each side is its cell count times its scale passed through density.B0; e.g. 2
                // cells at scaleX 1.5 passes 3.0.
                val scaledWidth = density.B0(width * scaleX)
                val height = heightCells.toFloat()
                val scaledHeight = density.B0(height * scaleY)
                val emptyModifier = ModifierBridge.EMPTY
                val sized = hb2.h(emptyModifier, scaledWidth, scaledHeight)
                var clipBlock = composer.P()
                if (clipBlock === empty) {
                    clipBlock = zs2(4)
                    composer.k0(clipBlock)
                }
                val clipped = d13.c0(sized, clipBlock as ej0)
                val boxPolicy = BoxLayouts.boxPolicy(Alignment.TopStart, false)
                val boxKey = composer.T.hashCode()
                val boxLocals = composer.l()
                val boxMaterialized = UiHelpers.materialize(composer, clipped)
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.n0()
                }
                NodeUpdates.set(setMeasurePolicy, composer, boxPolicy)
                NodeUpdates.set(setLocals, composer, boxLocals)
                ComposeSupport.setKeyHash(boxKey, composer, setCompositeKey, composer, setKeyBlock)
                NodeUpdates.set(setModifier, composer, boxMaterialized)
                val content = preview.b
                val builtIn: BuiltInWidget? = if (content is BuiltInWidget) content else null
                // Content is chosen in order: the bitmap, then a BuiltInWidget, then any other
                // preview.b, and else an outlined box in field F's color.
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
                // This p(true) closes the box, and the one after the label closes the column.
                composer.p(true)
                // The label appears while removing or when there are no bounds; removing picks
                // drag_remove, otherwise widget_no_space.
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
                    val message = StringResources.stringResource(messageId, composer)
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
            // The restart object set here carries tag 2, unlike the early returns that use 0 and
            // 1.
            scope.d = kv2(config, dragState, scaleX, scaleY, changed, 2)
        }

        @JvmStatic
        suspend fun rememberNullableCoroutine(action: ti0, block: ij0) {
            try {
                // Any exception other than k3 still reaches the caller.
                iv.x(h(action, block, null, 2))
            } catch (cancellation: k3) {
                // this exception only ends the block
            }
        }

        @JvmStatic
        fun rememberLambdaState(content: wt, composer: ak0, changed: Int): pj {
            // invalid holds when content's bits read 4, or when (changed and 0xe) is 0 or 8 and up
            // and composer.f(content) says changed; e.g. changed 2 reuses the holder without
            // asking.
            val invalid = (((changed and 0xe) xor 6) > 4 && composer.f(content)) || (changed and 6) == 4
            var holder = composer.P()
            val empty = Composer.Empty
            if (invalid || holder === empty) {
                holder = pj(content)
                composer.k0(holder)
            }
            val state = holder as pj
            // The effect is keyed on the holder, so a new holder also brings a new effect.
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
}
