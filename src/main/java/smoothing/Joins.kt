/*
 * Makes an animated position follow a moving target, either jumping or springing to each new
 * target. SmoothingDefaults packs the spring's settle threshold into a Long and converts Offsets
 * to and from animation vectors. It also builds the spring spec that FollowLambda uses.
 */
package smoothing

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.spring
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

object SmoothingDefaults {
    private val threshold = Offset(Spring.DefaultDisplacementThreshold, Spring.DefaultDisplacementThreshold)

    /** The displacement under which the magnifier's position counts as arrived, packed. */
    @JvmField val VISIBILITY_THRESHOLD: Long =
        (threshold.x.toRawBits().toLong() shl 32) or (threshold.y.toRawBits().toLong() and 0xffffffffL)

    /** Offset to vector; an unspecified offset becomes NaN coordinates and back. */
    @JvmField val OFFSET_CONVERTER: TwoWayConverter<Offset, AnimationVector2D> = TwoWayConverter(
        { if (it.isSpecified) AnimationVector2D(it.x, it.y) else AnimationVector2D(Float.NaN, Float.NaN) },
        { Offset(it.v1, it.v2) },
    )

    /**
     * The animation settles once it is within the threshold on both axes; the spring's other
     * settings stay at library defaults.
     */
    internal val spec = spring(visibilityThreshold = threshold)
}

/**
 * Makes [animatable] follow [target]: a move to another line jumps there, one along the line animates.
 */
class FollowLambda(
    private val target: State<Any?>,
    private val animatable: Animatable<Offset, AnimationVector2D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs until scope is cancelled, because collect never completes, and target must hold an
     * Offset or the cast throws. Each new value launches its own coroutine. A new snapTo or
     * animateTo on the Animatable cancels the one in flight, so the latest target wins. For
     * example, from (10, 20) a target of (50, 20) animates, while a target of (50, 40) snaps.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { target.value as Offset }.collect { next ->
            if (animatable.value.isSpecified && next.isSpecified && animatable.value.y != next.y) {
                scope.launch { animatable.snapTo(next) }
            } else {
                scope.launch { animatable.animateTo(next, SmoothingDefaults.spec) }
            }
        }
    }
}
