/*
 * Lets callers set up a Compose AndroidPaint and compare or convert colour values as plain Ints
 * and Longs. Each raw value is first wrapped in its inline class: a Long becomes a Color through
 * its unsigned bits and an Int becomes a BlendMode. For style, 1 chooses stroke and any other Int
 * gives fill.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package graphics

import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.toArgb


/**
 * Blend modes arrive as their Int values, so equality is plain Int equality.
 */
fun androidx.compose.ui.graphics.Brush.Companion.blendModeEquals(first: Int, second: Int): Boolean = first == second
fun androidx.compose.ui.graphics.Brush.Companion.toArgb(color: Long): Int = Color(color.toULong()).toArgb()
fun androidx.compose.ui.graphics.Brush.Companion.toArgb(color: Color): Int = color.toArgb()

/**
 * NONE is Shadow.None, a shadow that draws nothing.
 */
val androidx.compose.ui.graphics.Shadow.Companion.NONE: androidx.compose.ui.graphics.Shadow get() = None

/** The framework paint this paint draws with. */
val AndroidPaint.internalPaint: android.graphics.Paint get() = asFrameworkPaint()

fun AndroidPaint.setBlendMode(mode: Int) { blendMode = BlendMode(mode) }
fun AndroidPaint.setShader(shader: Shader?) { this.shader = shader }

/** 0 fill, 1 stroke. */
fun AndroidPaint.setStyle(style: Int) { this.style = if (style == 1) PaintingStyle.Stroke else PaintingStyle.Fill }
fun AndroidPaint.setStrokeWidth(width: Float) { strokeWidth = width }
fun AndroidPaint.setStrokeJoin(join: StrokeJoin) { strokeJoin = join }
fun AndroidPaint.setStrokeCap(cap: StrokeCap) { strokeCap = cap }
