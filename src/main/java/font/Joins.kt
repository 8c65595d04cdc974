package font

import androidx.compose.ui.text.font.FontWeight

object Weight {
    @JvmField val bold: FontWeight = FontWeight.Bold
}
