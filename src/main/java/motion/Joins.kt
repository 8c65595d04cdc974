/*
 * Gives the Compose pointer VelocityTracker the local name MotionTracker.
 */
package motion

typealias MotionTracker = androidx.compose.ui.input.pointer.util.VelocityTracker
