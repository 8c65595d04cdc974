/*
 * Exposes Fill as INSTANCE, which returns the receiver itself.
 */
package drawscope

import androidx.compose.ui.graphics.drawscope.Fill

val Fill.INSTANCE: Fill get() = this
