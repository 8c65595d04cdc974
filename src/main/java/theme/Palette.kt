package theme

import androidx.compose.ui.graphics.Color

/** The app's colours, packed. */
object Palette {
    @JvmField val accent: Long = Color(0xFF2F6BFF).value.toLong()
    @JvmField val titleColor: Long = Color(0xFF1A1D26).value.toLong()
    @JvmField val bodyColor: Long = Color(0xFF4E5566).value.toLong()
    @JvmField val errorColor: Long = Color(0xFFE5484D).value.toLong()
    @JvmField val outline: Long = Color(0xFFDDE1EA).value.toLong()
    @JvmField val surface: Long = Color(0xFFFFFFFF).value.toLong()
    @JvmField val scrim: Long = Color(0x99000000).value.toLong()
    @JvmField val track: Long = Color(0xFFE3E9F7).value.toLong()
    @JvmField val trackBackground: Long = Color(0xFFF3F5FA).value.toLong()
}
