/*
 * Extends TextPaint with Compose styling. Each of brush, draw style, shadow and decoration is
 * applied only when it differs from the last value stored in its field. A lazily created
 * AndroidPaint wrapping this paint carries the blend mode, shader and stroke settings. A shader
 * brush keeps a derived shader state tied to its brush and size. Solid colors and a null brush
 * drop that state, so a later shader brush builds a new one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextDecoration
import drawscope.INSTANCE
import geometry.areEqual
import geometry.getX
import geometry.getY
import graphics.NONE
import graphics.blendModeEquals
import graphics.internalPaint
import graphics.setBlendMode
import graphics.setShader
import graphics.setStrokeCap
import graphics.setStrokeJoin
import graphics.setStrokeWidth
import graphics.setStyle
import graphics.toArgb
import runtime.Effects
import shader.ShaderProvider
import app.util.multiplyAlpha

class ComposeTextPaint(flags: Int) : TextPaint(flags) {
    var nativePaint: AndroidPaint? = null

    /**
     * Created on first use and cached in nativePaint, so every later call goes through the same
     * wrapper.
     */
    val wrappedNativePaint: AndroidPaint
        get() = nativePaint ?: AndroidPaint(this).also { nativePaint = it }

    var blendModeValue: Int = 0

    /**
     * Despite its parameter name, this compares and sets the blend mode. The wrapper is touched
     * only when the value differs from blendModeValue, which then caches it.
     */
    fun setColorInt(color: Int) {
        if (Brush.blendModeEquals(color, this.blendModeValue)) return
        wrappedNativePaint.setBlendMode(color)
        this.blendModeValue = color
    }

    var shadow: Shadow? = null

    var textDecoration: TextDecoration? = null

    var drawStyle: DrawStyle? = null

    var brush: Brush? = null

    // for recalculating shader
    var shaderState: State<Any?>? = null
    var sizeState: Size? = null

    fun applyBrush(brush: Brush?, size: Long, alpha: Float) {
        when (brush) {
            null -> {
                shaderState = null
                this.brush = null
                sizeState = null
                this.shader = null
            }
            is SolidColor -> setComposeColor(multiplyAlpha(alpha, brush.value.value.toLong()))
            is ShaderBrush -> {
                // The derived shader is rebuilt only when the brush differs or the packed size
                // differs from sizeState; a null sizeState counts as a mismatch. A second call
                // with the same brush and size reuses shaderState. A NaN size never triggers a
                // rebuild, so any earlier shader stays in use, or none if none was built.
                val shaderChanged = this.brush != brush
                val sizeMatched = sizeState?.let { Size.areEqual(it.packedValue, size) } == true
                // 0x7FC000007FC00000: two packed NaN floats
                if ((shaderChanged || !sizeMatched) && size != 0x7FC000007FC00000L) {
                    this.brush = brush
                    sizeState = Size(size)
                    shaderState = Effects.derivedStateOf(ShaderProvider(brush, size))
                }
                wrappedNativePaint.setShader(shaderState?.value as Shader?)
                TextPaintAlpha.setAlpha(this, alpha)
            }
        }
    }

    fun setComposeColor(color: Long) {
        // Any color other than 16 switches to solid painting and clears brush, size and shader
        // state, so a later ShaderBrush is rebuilt; 16 leaves the paint as it is.
        if (color != 16L) {
            setColor(Brush.toArgb(color))
            shaderState = null
            this.brush = null
            sizeState = null
            this.shader = null
        }
    }

    fun applyDrawStyle(drawStyle: DrawStyle?) {
        drawStyle ?: return
        // A null or unchanged style does nothing. A style that is neither Fill nor Stroke is
        // stored in the field but leaves the paint settings unchanged.
        if (this.drawStyle != drawStyle) {
            this.drawStyle = drawStyle
            if (drawStyle == Fill.INSTANCE) {
                style = Paint.Style.FILL
            } else if (drawStyle is Stroke) {
                drawStyle.also {
                    wrappedNativePaint.setStyle(1)
                    wrappedNativePaint.setStrokeWidth(it.width)
                    wrappedNativePaint.internalPaint.strokeMiter = it.miter
                    wrappedNativePaint.setStrokeJoin(it.join)
                    wrappedNativePaint.setStrokeCap(it.cap)
                    wrappedNativePaint.internalPaint.pathEffect = null
                }
            }
        }
    }

    fun applyShadow(shadow: Shadow?) {
        shadow ?: return
        if (this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == Shadow.NONE) {
                clearShadowLayer()
            } else {
                // Android Paint removes the shadow layer when the radius is zero, so zero is
                // raised to Float.MIN_VALUE to keep a sharp shadow.
                val blurRadius = shadow.blurRadius.let { if (it == 0f) Float.MIN_VALUE else it }
                val offsetX = Offset.getX(shadow.offset)
                val offsetY = Offset.getY(shadow.offset)
                setShadowLayer(
                    blurRadius,
                    offsetX,
                    offsetY,
                    Brush.toArgb(shadow.color)
                )
            }
        }
    }

    fun applyTextDecoration(textDecoration: TextDecoration?) {
        textDecoration ?: return
        if (this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            val mask = textDecoration.mask
            // Bit 1 of mask turns on underline and bit 2 turns on strike-through. For example,
            // mask 3 sets both, and mask 2 sets only strike-through.
            isUnderlineText = (mask or 1) == mask
            isStrikeThruText = (mask or 2) == mask
        }
    }
}
