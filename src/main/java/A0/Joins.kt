/*
 * Compose text styles are handled here as flat values. Getters split a TextStyle into its span,
 * paragraph and platform parts, then unpack each part into fields, with units, colours and value
 * classes as raw Long or Int numbers. B and t_2 rebuild SpanStyle and ParagraphStyle from such
 * numbers. A style read through the getters and passed back through B or t_2 keeps its values,
 * with two exceptions: B leaves the span's platform style out, and t_2 keeps only the line-break
 * and hyphens presets it lists. Default values sit in object fields so Java code can read them
 * without constructors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_TYPE_ARGUMENT")

package A0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// ui-text names as the first commit spells them. Value classes travel as their packed Int/Long.

typealias K_2 = TextStyle
typealias H_2 = TextLayoutResult

val TextStyle.a: SpanStyle get() = spanStyle
val TextStyle.b: ParagraphStyle get() = paragraphStyle
val TextStyle.c: PlatformTextStyle? get() = platformStyle

val SpanStyle.a: TextForegroundStyle get() = textForegroundStyle
/**
 * The whole TextUnit, unit type and value together, as one Long. B turns it back with
 * TextUnit(fontSize), so 14.sp leaves and returns unchanged.
 */
val SpanStyle.b: Long get() = fontSize.packedValue
val SpanStyle.c: FontWeight? get() = fontWeight
val SpanStyle.d: FontStyle? get() = fontStyle
val SpanStyle.e: FontSynthesis? get() = fontSynthesis
val SpanStyle.f: FontFamily? get() = fontFamily
val SpanStyle.g: String? get() = fontFeatureSettings
val SpanStyle.h: Long get() = letterSpacing.packedValue
val SpanStyle.i: BaselineShift? get() = baselineShift
val SpanStyle.j: TextGeometricTransform? get() = textGeometricTransform
val SpanStyle.k: LocaleList? get() = localeList
/**
 * Color.value is a ULong, and toLong keeps all 64 bits. B's toULong therefore restores the same
 * colour, even when the Long comes out negative.
 */
val SpanStyle.l: Long get() = background.value.toLong()
val SpanStyle.m: TextDecoration? get() = textDecoration
val SpanStyle.n: Shadow? get() = shadow
val SpanStyle.o: DrawStyle? get() = drawStyle

// A value class hashes to its packed value.
val ParagraphStyle.a: Int get() = textAlign.hashCode()
val ParagraphStyle.b: Int get() = textDirection.hashCode()
val ParagraphStyle.c: Long get() = lineHeight.packedValue
val ParagraphStyle.d: TextIndent? get() = textIndent
val ParagraphStyle.e: PlatformParagraphStyle? get() = platformStyle
val ParagraphStyle.f: LineHeightStyle? get() = lineHeightStyle
/**
 * t_2 maps this number back only when it equals the hash of Simple, Heading or Paragraph; any
 * other value comes back as LineBreak.Unspecified.
 */
val ParagraphStyle.g: Int get() = lineBreak.hashCode()
/**
 * t_2 reads this back as None or Auto when the hash matches, and as Hyphens.Unspecified otherwise.
 */
val ParagraphStyle.h: Int get() = hyphens.hashCode()
val ParagraphStyle.i: TextMotion? get() = textMotion

fun TextLayoutResult.e(offset: Int): Int = getLineForOffset(offset)
/**
 * The boundary is a TextRange, and its start and end come back packed into this single Long.
 */
fun TextLayoutResult.k(offset: Int): Long = getWordBoundary(offset).packedValue
fun TextLayoutResult.a(offset: Int): ResolvedTextDirection = getBidiRunDirection(offset)

/** The internal SpanStyle constructor, no platform style. */
fun B(
    foreground: TextForegroundStyle, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long,
    baselineShift: BaselineShift?, geometricTransform: TextGeometricTransform?, localeList: LocaleList?,
    background: Long, decoration: TextDecoration?, shadow: Shadow?, drawStyle: DrawStyle?,
): SpanStyle = SpanStyle(
    foreground, TextUnit(fontSize), fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
    TextUnit(letterSpacing), baselineShift, geometricTransform, localeList, Color(background.toULong()), decoration,
    shadow, null, drawStyle
)

/** ParagraphStyle from packed values. */
fun t_2(
    textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: TextIndent?, platformStyle: PlatformParagraphStyle?,
    lineHeightStyle: LineHeightStyle?, lineBreak: Int, hyphens: Int, textMotion: TextMotion?,
): ParagraphStyle = ParagraphStyle(
    TextAlign(textAlign), TextDirection(textDirection), TextUnit(lineHeight), textIndent, platformStyle,
    lineHeightStyle,
    listOf(LineBreak.Simple, LineBreak.Heading, LineBreak.Paragraph).firstOrNull { it.hashCode() == lineBreak }
        ?: LineBreak.Unspecified,
    listOf(Hyphens.None, Hyphens.Auto).firstOrNull { it.hashCode() == hyphens } ?: Hyphens.Unspecified,
    textMotion
)

object C_2 {
    /** `{ TextForegroundStyle.from(DefaultColor) }`; the default text colour is black. */
    @JvmField
    val e: () -> TextForegroundStyle = { TextForegroundStyle.from(Color.Black) }
}

/**
 * Defaults in the same packed form as SpanStyle.b, h and l, so Java can compare those getters'
 * results with them as plain Longs.
 */
object D_2 {
    @JvmField val a_3: Long = 14.sp.packedValue
    @JvmField val b: Long = 0.sp.packedValue
    @JvmField val c: Long = Color.Transparent.value.toLong()
}

object u_2 {
    /**
     * Equals ParagraphStyle.c or SpanStyle.b exactly when that line height or font size is
     * unspecified, since TextUnit equality is equality of the packed value.
     */
    @JvmField val a: Long = TextUnit.Unspecified.packedValue
}
