@file:Suppress("ClassName", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

/*
 * Real Compose modifiers, shapes and composables under the minified holder names the composable
 * bodies call (each holder keeps only the members decoded from its callers).
 */

/** Size modifiers (SizeKt): g size, d height, k width, in dp. */
object hb2 {
    @JvmStatic
    fun g(modifier: Modifier, size: Float): ModifierBridge = ModifierBridge.of(ModifierBridge.unwrap(modifier).size(Dp(size)))

    @JvmStatic
    fun d(modifier: Modifier, height: Float): ModifierBridge = ModifierBridge.of(ModifierBridge.unwrap(modifier).height(Dp(height)))

    @JvmStatic
    fun k(modifier: Modifier, width: Float): ModifierBridge = ModifierBridge.of(ModifierBridge.unwrap(modifier).width(Dp(width)))
}

/** Padding modifiers (PaddingKt). */
object kr {
    /** padding(horizontal, vertical). */
    @JvmStatic
    fun Z(modifier: Modifier, horizontal: Float, vertical: Float): ModifierBridge = UiUtils.paddingXY(modifier, horizontal, vertical)

    /** padding(horizontal, vertical) with defaults (bit 0 horizontal, bit 1 vertical). */
    @JvmStatic
    fun a0(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): ModifierBridge =
        UiUtils.padding(modifier, horizontal, vertical, defaults)

    /** padding(start, top, end, bottom) with defaults (bits 0-3). */
    @JvmStatic
    fun c0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ModifierBridge =
        UiUtils.paddingEach(modifier, start, top, end, bottom, defaults)
}

/** Background modifier (BackgroundKt): background(color, shape). */
object z1 {
    @JvmStatic
    fun K(modifier: Modifier, color: Long, shape: Shape): ModifierBridge =
        ModifierBridge.of(ModifierBridge.unwrap(modifier).background(colorOf(color), shape))
}

/** Shapes (RoundedCornerShapeKt): a is CircleShape, a(radius) RoundedCornerShape(radius dp). */
object l02 {
    @JvmField
    val a: ShapeBridge = ShapeBridge(CircleShape)

    @JvmStatic
    fun a(radius: Float): ShapeBridge = ShapeBridge(RoundedCornerShape(Dp(radius)))
}

/** Colours, graphics layers and composable lambdas under the holder d13. */
object d13 {
    /** Color(argb) as its packed value. */
    @JvmStatic
    fun i(argb: Long): Long = packed(Color(argb))

    /** graphicsLayer(block). */
    @JvmStatic
    fun c0(modifier: Modifier, block: Any): ModifierBridge =
        ModifierBridge.of(ModifierBridge.unwrap(modifier).graphicsLayer(block as GraphicsLayerScope.() -> Unit))

    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic
    fun k0(key: Int, block: Any, composer: Composer): wt = LambdaWrapper.remember(key, block, composer)
}

/** Material's Icon(painter, contentDescription, modifier, tint) with the tint packed. */
object hr0 {
    @JvmStatic
    @Composable
    fun b(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Long = packed(LocalContentColor.current)
    ) {
        Icon(painter, contentDescription, ModifierBridge.unwrap(modifier), colorOf(tint))
    }
}
