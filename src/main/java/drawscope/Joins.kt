package drawscope

import androidx.compose.ui.graphics.drawscope.Fill

typealias DrawStyle = androidx.compose.ui.graphics.drawscope.DrawStyle
typealias Fill = androidx.compose.ui.graphics.drawscope.Fill
typealias Stroke = androidx.compose.ui.graphics.drawscope.Stroke

val Fill.INSTANCE: Fill get() = this
