/*
 * Gives short names for animating an Offset: a type alias, a factory, a State view of an
 * Animatable, and a reader that returns any State's current value as a plain function.
 */
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

typealias AnimatedValue = Animatable<Offset, AnimationVector2D>

/** Animatable(initial, converter, threshold); [defaults] 8 leaves the label at its default. */
@Suppress("UNUSED_PARAMETER")
fun AnimatedValue(initial: Offset, converter: TwoWayConverter<Offset, AnimationVector2D>, threshold: Offset, defaults: Int) =
    Animatable(initial, converter, threshold)

/**
 * asState gives a read-only view that follows the Animatable's value.
 */
val Animatable<Offset, AnimationVector2D>.state: State<Offset> get() = asState()

/** Reads [state] (kind 2: the animated position). */
class StateReader(private val state: State<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    // kind is ignored, so every reader just returns its State's current value. A read inside
    // composition or a snapshot observer is recorded like any State read.
    override fun invoke(): Any? = state.value
}
