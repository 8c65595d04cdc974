/*
 * Keeps the app's colours as raw Compose Color values in Long fields, which callers turn back into
 * colours with Color(value.toULong()). The first group takes Color(argb).value. The second shifts
 * the ARGB word 32 bits left, the same packing Compose uses for sRGB colours. So ink equals
 * titleColor, hairline equals outline and inkSecondary equals bodyColor.
 */
package theme

import androidx.compose.ui.graphics.Color

/** The app's colours, packed. */
object Palette {
    @JvmField val accent: Long = Color(0xFF2563EB).value.toLong()
    @JvmField val titleColor: Long = Color(0xFF0F172A).value.toLong()
    @JvmField val bodyColor: Long = Color(0xFF475569).value.toLong()
    @JvmField val errorColor: Long = Color(0xFFE5484D).value.toLong()
    @JvmField val outline: Long = Color(0xFFE2E8F0).value.toLong()
    @JvmField val surface: Long = Color(0xFFFFFFFF).value.toLong()
    @JvmField val scrim: Long = Color(0x99000000).value.toLong()
    @JvmField val track: Long = Color(0xFFE3E9F7).value.toLong()
    @JvmField val trackBackground: Long = Color(0xFFF3F5FA).value.toLong()
    /** The page and card background, the same as the web shell's. */
    @JvmField val background: Long = 0xFFF8FAFCL shl 32
    @JvmField val hairline: Long = 0xFFE2E8F0L shl 32
    @JvmField val ink: Long = 0xFF0F172AL shl 32
    @JvmField val inkSecondary: Long = 0xFF475569L shl 32
    @JvmField val inkMuted: Long = 0xFF94A3B8L shl 32
    @JvmField val accentTint: Long = 0xFFDBEAFEL shl 32
}
