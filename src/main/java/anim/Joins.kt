/*
 * Bridges colour animation. The target arrives as a packed Long, and the call goes to the shared
 * composable helper, which returns its State without a type argument.
 */
package anim

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

object ColorAnimation {
    /** animateColorAsState(target, spec, label) with a packed colour. */
    @JvmStatic fun animate(target: Long, spec: AnimationSpec<Color>, label: String, composer: Composer): State<*> =
        runtime.ComposableCalls.animateColor(target, spec, label, composer)
}
