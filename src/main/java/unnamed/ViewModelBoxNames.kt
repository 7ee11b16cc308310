@file:Suppress("ClassName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

/*
 * Real Compose, lifecycle and Kotlin classes under the minified names ComposeUtils.showViewModelBox
 * (the screen root: the launcher view model from the store owner, the drawer sheet's progress)
 * uses.
 */

/*
 * An Animatable's bounds as updateBounds reads them: h, i the unbounded vectors, j, k the lower
 * and upper bound vectors (setting one updates the bounds), c(value) the value clamped to the
 * bounds, c its internal animation state (e that state's value).
 */
val Animatable<Float, AnimationVector1D>.h: AnimationVector1D get() = AnimationVector1D(Float.NEGATIVE_INFINITY)
val Animatable<Float, AnimationVector1D>.i: AnimationVector1D get() = AnimationVector1D(Float.POSITIVE_INFINITY)
var Animatable<Float, AnimationVector1D>.j: AnimationVector
    get() = AnimationVector1D(lowerBound ?: Float.NEGATIVE_INFINITY)
    set(value) = updateBounds(typeConverter.convertFromVector(value as AnimationVector1D), upperBound)
var Animatable<Float, AnimationVector1D>.k: AnimationVector
    get() = AnimationVector1D(upperBound ?: Float.POSITIVE_INFINITY)
    set(value) = updateBounds(lowerBound, typeConverter.convertFromVector(value as AnimationVector1D))
fun Animatable<Float, AnimationVector1D>.c(value: Float): Float =
    value.coerceIn(lowerBound ?: Float.NEGATIVE_INFINITY, upperBound ?: Float.POSITIVE_INFINITY)
val Animatable<Float, AnimationVector1D>.c: AnimationState<Float, AnimationVector1D> get() = internalState
val AnimationState<Float, AnimationVector1D>.e: MutableState<Float>
    get() = object : MutableState<Float> {
        override var value: Float
            get() = this@e.value
            set(v) = AnimationStateValues.set(this@e, v)
        override fun component1(): Float = value
        override fun component2(): (Float) -> Unit = { value = it }
    }

/** q5: H.a Float's vector converter; z the offset modifier (offset { IntOffset }). */
object q5 {
    object H {
        @JvmField val a: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
    }

    /** rememberLauncherForActivityResult(contract, onResult). */
    @JvmStatic
    fun E(contract: androidx.activity.result.contract.ActivityResultContract<*, *>, onResult: Function1<*, *>,
          composer: androidx.compose.runtime.Composer, changed: Int) = OnboardingCalls.launcherFor(contract, onResult, composer)

    @JvmStatic
    fun z(offset: Any): ModifierBridge = ModifierBridge.of(Modifier.offset(offset as Density.() -> IntOffset))

    /** offset(x, y) in dp. */
    @JvmStatic
    fun A(modifier: Modifier, x: Float, y: Float): ModifierBridge =
        ModifierBridge.of(ModifierBridge.unwrap(modifier).offset(androidx.compose.ui.unit.Dp(x), androidx.compose.ui.unit.Dp(y)))
}

/** A providable CompositionLocal's provides (a). */
fun androidx.compose.runtime.ProvidableCompositionLocal<Any?>.a(value: Any?): androidx.compose.runtime.ProvidedValue<Any?> = provides(value)

/** The flow the root hands the home and drawer layers (kotlinx Flow; its events close the sheet). */
typealias ListFlow = kotlinx.coroutines.flow.Flow<Any?>
