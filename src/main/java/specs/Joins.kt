/*
 * Builds a Compose TweenSpec whose delay is always 0; the easing falls back to FastOutSlowIn when
 * bit 4 of defaults is set or easing is null, so defaults 4 or 6 ignore any easing passed.
 */
package specs

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec

object Specs {
    /** tween(duration); [defaults] 6 leaves the delay at 0 and the easing at FastOutSlowIn. */
    @JvmStatic fun <T> tween(durationMillis: Int, defaults: Int, easing: Easing?): TweenSpec<T> =
        androidx.compose.animation.core.tween(durationMillis, 0, if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing)
}
