/*
 * Adapts the deprecated Indication API: it creates an instance for an interaction source through a
 * runtime helper, and a DrawModifier draws that instance.
 */
@file:Suppress("DEPRECATION", "DEPRECATION_ERROR")

package indication

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

typealias IndicationFactory = Indication

/** The indication's instance for [source], kept up to date across compositions. */
fun Indication.create(source: InteractionSource, composer: Composer): IndicationInstance =
    runtime.FragmentCalls.rememberUpdatedInstance(this, source, composer)

/** Draws the content, then the indication over it. */
class IndicationModifier(private val indicationInstance: IndicationInstance) : DrawModifier {
    // drawIndication is a ContentDrawScope extension inside the instance, so with brings it into
    // scope. The instance must call drawContent itself, or the content stays undrawn.
    override fun ContentDrawScope.draw() {
        with(indicationInstance) { drawIndication() }
    }
}
