package F0

import androidx.compose.ui.text.font.FontWeight

object B {
    @JvmField val i = FontWeight.Normal
    @JvmField val j = FontWeight.SemiBold
    @JvmField val k = FontWeight.Bold
}
