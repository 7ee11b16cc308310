package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/** Drawing helpers under the name the minified code gives them. */
object Checker {
    /** An app item as ContentLambda mode 0 re-runs it: its label (nothing in the build composes it). */
    @JvmStatic
    fun appItem(app: AppItem, labelColor: Float, composer: androidx.compose.runtime.Composer, changed: Int) =
        runComposable(composer, changed) { androidx.compose.material3.Text(app.label) }

    /** Paints [outline] with [brush] (SwitchFunction kind 17). */
    @JvmStatic
    fun paint(scope: DrawScope, outline: Outline, brush: Brush) = scope.drawOutline(outline, brush)

    /** painterResource(id). */
    @JvmStatic
    fun painterResource(id: Int, composer: Composer, changed: Int): Painter = ep.N(id, composer, changed)

    /** GridItemSpan(span) as the long it packs (see [Dimension]). */
    @JvmStatic
    fun toLong(span: Int): Long = span.toLong()
}
