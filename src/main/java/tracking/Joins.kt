/*
 * Turns Compose's addPointerInputChange into a static call, so each pointer change's position and
 * uptime are fed to a VelocityTracker.
 */
package tracking

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange

object MotionTracking {
    @JvmStatic fun track(tracker: VelocityTracker, change: PointerInputChange) = tracker.addPointerInputChange(change)
}
