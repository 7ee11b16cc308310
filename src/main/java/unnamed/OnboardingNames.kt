@file:Suppress("ClassName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import org.evreto.launcher.R

/*
 * The onboarding pager's names that are in no file (OnboardingScreens), written from its calls:
 * colours, the typography it reads, the drawing of its background, its restart lambdas, page
 * callbacks and permission actions.
 */

/** A packed colour (Color) and its helpers: c white, f transparent, b a colour with another alpha. */
class qr(@JvmField val value: Long) {
    companion object {
        @JvmField val c: Long = packed(Color.White)
        @JvmField val f: Long = packed(Color.Transparent)

        @JvmStatic
        fun b(alpha: Float, color: Long): Long = packed(colorOf(color).copy(alpha = alpha))
    }
}

/** Material's typography under the letters the pager reads. */
class fr2(typography: Typography) {
    @JvmField val e: TextStyle = typography.headlineMedium
    @JvmField val h: TextStyle = typography.titleMedium
    @JvmField val i: TextStyle = typography.titleSmall
    @JvmField val j: TextStyle = typography.bodyLarge
    @JvmField val k: TextStyle = typography.bodyMedium
    @JvmField val l: TextStyle = typography.bodySmall
    @JvmField val m: TextStyle = typography.labelLarge
}

/** The theme's typography as the pager consumes it. */
object hr2 {
    @JvmField
    val a = compositionLocalWithComputedDefaultOf { fr2(androidx.compose.material3.LocalTypography.currentValue) }
}

/** ButtonDefaults.buttonColors(containerColor). */
object mn {
    @JvmStatic
    fun a(containerColor: Long, composer: Composer): ButtonColors {
        var colors: ButtonColors? = null
        runComposable(composer, 0) { colors = ButtonDefaults.buttonColors(containerColor = colorOf(containerColor)) }
        return colors!!
    }
}

/** DrawScope's fill style. */
object td0 {
    @JvmField val a: DrawStyle = Fill
}

/** A radial gradient of packed colours ([qr]) around a packed centre. */
class aw1(colors: List<*>, center: Long, radius: Float) {
    @JvmField val brush: Brush = Brush.radialGradient(colors.map { colorOf((it as qr).value) }, unpackOffset(center), radius)
}

/** A DrawScope as the pager's drawing calls it: w draws a circle of a brush. */
class s80(@JvmField val scope: DrawScope) {
    fun w(brush: aw1, radius: Float, center: Long, style: DrawStyle) =
        scope.drawCircle(brush.brush, radius, unpackOffset(center), style = style)
}


/** Modifier.weight(weight, fill) in a Row or Column. */
class o01(weight: Float, fill: Boolean) : ModifierBridge(LayoutWeightElement(weight, fill))

/** The pager's touch handler: taps on its background go nowhere else. */
object OnboardingPointerInput {
    @JvmField
    val handler = PointerInputEventHandler { detectTapGestures { } }
}

/** Compose calls under the pager's holder names, each run on the composer passed. */
object OnboardingCalls {
    @JvmStatic
    fun repeating(animation: androidx.compose.animation.core.DurationBasedAnimationSpec<*>): InfiniteRepeatableSpec<*> =
        androidx.compose.animation.core.infiniteRepeatable(animation as androidx.compose.animation.core.DurationBasedAnimationSpec<Any?>)

    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>): ModifierBridge =
        ModifierBridge.of(ModifierBridge.unwrap(modifier).clickable(enabled, onClickLabel) { onClick.invoke() })

    @JvmStatic
    fun rememberInfinite(composer: Composer): InfiniteTransition {
        var transition: InfiniteTransition? = null
        runComposable(composer, 0) { transition = rememberInfiniteTransition("onboarding") }
        return transition!!
    }

    /** A phase going from 0 to 1 over and over. */
    @JvmStatic
    fun animatePhase(transition: InfiniteTransition, spec: InfiniteRepeatableSpec<*>, label: String, composer: Composer): State<Float> {
        var state: State<Float>? = null
        runComposable(composer, 0) { state = transition.animateFloat(0f, 1f, spec as InfiniteRepeatableSpec<Float>, label) }
        return state!!
    }

    @JvmStatic
    fun rememberSaveableOf(inputs: Array<Any?>, init: Function0<*>, composer: Composer): Any {
        var value: Any? = null
        runComposable(composer, 0) { value = rememberSaveable(*inputs) { init.invoke() as MutableIntState } }
        return value!!
    }

    @JvmStatic
    fun disposableEffect(key1: Any?, key2: Any?, effect: Function1<*, *>, composer: Composer) =
        runComposable(composer, 0) {
            DisposableEffect(key1, key2) { (effect as Function1<DisposableEffectScope, DisposableEffectResult>).invoke(this) }
        }

    @JvmStatic
    fun launcherFor(contract: ActivityResultContract<*, *>, onResult: Function1<*, *>, composer: Composer): ActivityResultLauncher<*> {
        var launcher: ActivityResultLauncher<*>? = null
        runComposable(composer, 0) {
            launcher = rememberLauncherForActivityResult(contract as ActivityResultContract<Any?, Any?>) {
                (onResult as Function1<Any?, Any?>).invoke(it)
            }
        }
        return launcher!!
    }

    @JvmStatic
    fun canvas(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer) =
        runComposable(composer, 0) { Canvas(ModifierBridge.unwrap(modifier)) { (onDraw as Function1<DrawScope, Any?>).invoke(this) } }

    /** The pages by number, the current one fading in. */
    @JvmStatic
    fun pages(page: Int, modifier: Modifier, label: String, content: Any, composer: Composer) =
        runComposable(composer, 0) {
            AnimatedContent(page, ModifierBridge.unwrap(modifier), label = label) { target ->
                (content as LambdaWrapper).invoke(this, target, currentComposer, 0)
            }
        }

    /** TextButton(onClick) with the content given. */
    @JvmStatic
    fun textButton(onClick: Function0<*>, modifier: Modifier?, content: Any, composer: Composer) =
        runComposable(composer, 0) {
            TextButton({ onClick.invoke() }, ModifierBridge.unwrap(modifier ?: Modifier)) {
                (content as LambdaWrapper).invoke(this, currentComposer, 0)
            }
        }

    /** Button(onClick, colors) with the content given. */
    @JvmStatic
    fun button(onClick: Function0<*>, modifier: Modifier?, colors: ButtonColors?, content: Any, composer: Composer) =
        runComposable(composer, 0) {
            Button({ onClick.invoke() }, ModifierBridge.unwrap(modifier ?: Modifier), colors = colors ?: ButtonDefaults.buttonColors()) {
                (content as LambdaWrapper).invoke(this, currentComposer, 0)
            }
        }
}

/** Restart lambdas of the pager's parameterless composables: 3 WelcomePage, 4 ShimmerLines, 5 GestureOnboardingPage. */
class ScopeUpdate(@JvmField val changed: Int, @JvmField val kind: Int) : Lambda2 {
    override fun invoke(composer: Any?, p2: Any?): Any? {
        val flags = ResultUtils.updateChangedFlags(changed or 1)
        val c = composer as ak0
        when (kind) {
            3 -> OnboardingScreens.WelcomePage(flags, c)
            4 -> OnboardingScreens.ShimmerLines(flags, c)
            else -> OnboardingScreens.GestureOnboardingPage(flags, c)
        }
        return Unit
    }
}

/** OnboardingPager's restart lambda. */
class PagerFrame(
    @JvmField val onSkip: ti0, @JvmField val onNext: ti0, @JvmField val onFinish: ti0, @JvmField val modifier: ra1,
    @JvmField val changed: Int, @JvmField val kind: Int,
) : Lambda2 {
    override fun invoke(composer: Any?, p2: Any?): Any? {
        OnboardingScreens.OnboardingPager(onSkip, onNext, onFinish, modifier, composer as ak0, ResultUtils.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** PermissionRow's restart lambda. */
class PermissionRowLambda(
    @JvmField val title: String, @JvmField val description: String, @JvmField val granted: Boolean, @JvmField val onClick: ti0,
    @JvmField val changed: Int,
) : Lambda2 {
    override fun invoke(composer: Any?, p2: Any?): Any? {
        OnboardingScreens.PermissionRow(title, description, granted, onClick, composer as ak0, ResultUtils.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** PermissionsPage's restart lambda. */
class PermissionsPageLambda(@JvmField val onNext: ti0, @JvmField val onBack: ti0, @JvmField val changed: Int) : Lambda2 {
    override fun invoke(composer: Any?, p2: Any?): Any? {
        OnboardingScreens.PermissionsPage(onNext, onBack, composer as ak0, ResultUtils.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** The pager's back: kind 0 the system back, kind 1 the back button; both go one page back. */
class PageCallback(@JvmField val page: MutableIntState, @JvmField val kind: Int) : ClickAction {
    override fun invoke(): Any? {
        page.intValue -= 1
        return Unit
    }
}

/** The next button's content (kind 6): a chevron. */
class PageIndicator(@JvmField val kind: Int, @JvmField val page: MutableIntState) : Dispatcher {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        runComposable(p2, p3) { Icon(painterResource(R.drawable.ic_chevron_right), null) }
        return Unit
    }
}

/** The pages (kind 4): 0 welcome, 1 permissions (with [onNext] and [onFinish]), 2 gesture tips. */
class PageContentLambda(@JvmField val onNext: ti0, @JvmField val onFinish: ti0, @JvmField val kind: Int) : Invocable4 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val composer = UiComposer.of(p3 as Composer)
        when (p2 as Int) {
            0 -> OnboardingScreens.WelcomePage(0, composer)
            1 -> OnboardingScreens.PermissionsPage(onNext, onFinish, composer, 0)
            else -> OnboardingScreens.GestureOnboardingPage(0, composer)
        }
        return Unit
    }
}

/** A runtime permission row's request through [launcher]: 1 calendar, 2 contacts, 3 phone state, 4 coarse location. */
class PermissionToggle(@JvmField val launcher: ActivityResultLauncher<*>, @JvmField val kind: Int) : ClickAction {
    override fun invoke(): Any? {
        (launcher as ActivityResultLauncher<Array<String>>).launch(arrayOf(OnboardingPermissions.all[kind - 1]))
        return Unit
    }
}

object OnboardingPermissions {
    @JvmField
    val all = arrayOf(
        "android.permission.READ_CALENDAR", "android.permission.READ_CONTACTS",
        "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION",
    )
}

/** The notification row's action (kind 5): the listener access screen. */
class LauncherAction(@JvmField val context: Context, @JvmField val kind: Int) : ClickAction {
    override fun invoke(): Any? {
        OnboardingScreens.openNotificationListenerSettings(context)
        return Unit
    }
}

/** The welcome page's button (kind 1): asks for the home role through [launcher]. */
class ContinueAction(@JvmField val launcher: ActivityResultLauncher<*>, @JvmField val context: Context, @JvmField val kind: Int) :
    ClickAction {
    override fun invoke(): Any? {
        val roles = context.getSystemService(RoleManager::class.java) ?: return Unit
        (launcher as ActivityResultLauncher<Intent>).launch(roles.createRequestRoleIntent(RoleManager.ROLE_HOME))
        return Unit
    }
}

/**
 * The permission requests' result: the five grants are read again, the request is no longer
 * pending, and [onNext] runs.
 */
class PermissionsCallbackState(
    @JvmField val onNext: ti0, @JvmField val onBack: ti0, @JvmField val context: Context,
    @JvmField val notifications: ad1, @JvmField val calendar: ad1, @JvmField val contacts: ad1, @JvmField val phone: ad1,
    @JvmField val location: ad1, @JvmField val requestPending: ad1,
) : ej0 {
    override fun invoke(result: Any?): Any? {
        OnboardingScreens.refreshPermissionStates(context, notifications, calendar, contacts, phone, location)
        requestPending.value = false
        onNext.invoke()
        return Unit
    }
}

/** The pager's background (SortAction kind 15): three soft glows drifting with the three phases. */
internal fun drawShimmer(scope: DrawScope, first: State<Float>, second: State<Float>, third: State<Float>) {
    val w = scope.size.width
    val h = scope.size.height
    val glows = listOf(OnboardingScreens.colorBlue to first, OnboardingScreens.colorTeal to second, OnboardingScreens.colorAmber to third)
    glows.forEachIndexed { i, (color, phase) ->
        val angle = 2 * Math.PI * (phase.value + i / 3.0)
        OnboardingScreens.drawGradientShadow(
            s80(scope), color, w * (0.5f + 0.35f * kotlin.math.cos(angle).toFloat()),
            h * (0.5f + 0.35f * kotlin.math.sin(angle).toFloat()), maxOf(w, h) * 0.45f,
        )
    }
}

/**
 * The onboarding in the root: while HomeViewModel's prompt is on, OnboardingPager shows in home's
 * place. Skip and the last page's next finish it (PermissionCheck kind 0: the prompt goes off and
 * onboarding_done is stored); the permission requests' results check the phone state again
 * (PermissionCheck kind 2).
 */
object OnboardingHost {
    @JvmStatic
    @Composable
    fun prompt(): Boolean = viewModel(HomeViewModel::class.java).showPrompt.collectAsState().value

    @JvmStatic
    @Composable
    fun show() {
        val viewModel = viewModel(HomeViewModel::class.java)
        val finish = remember(viewModel) { PermissionCheck(viewModel, 0) }
        val recheck = remember(viewModel) { PermissionCheck(viewModel, 2) }
        OnboardingScreens.OnboardingPager(finish, recheck, finish, ModifierBridge.EMPTY, UiComposer.of(currentComposer), 0)
    }
}
